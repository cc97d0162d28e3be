/*
 * Parses "yyyy-MM-dd HH:mm:ss" text in the default locale and time zone, and throws ParseException
 * on mismatch.
 */
package picker

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils2 {
    @Throws(ParseException::class)
    fun parseDate(date: String): Date {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.parse(date)!!
    }
}
