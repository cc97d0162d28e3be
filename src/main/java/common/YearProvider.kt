package common

import java.util.Calendar

/** The current year and month of the device clock; the month is 0-based as in Calendar. */
object YearProvider {

    @JvmStatic
    fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    @JvmStatic
    fun getCurrentMonth(): Int = Calendar.getInstance().get(Calendar.MONTH)
}
