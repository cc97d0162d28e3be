/*
 * Creates a PPWeekdaysFragment with an empty arguments Bundle and the given callback, which is
 * null when omitted. The fragment is only created, never added.
 */
package picker

import android.os.Bundle
import com.jalrevo.lib.ui.picker.picker.PPWeekdaysFragment

object WeekdaysPickerFactory{

    fun getInstance(
        weekdayCallback:((Int) -> Unit)? = null
    ): PPWeekdaysFragment {
        val mBundle = Bundle()
        val fragment = PPWeekdaysFragment()
        fragment.weekdayCallback = weekdayCallback
        fragment.arguments = mBundle
        return fragment
    }

}
