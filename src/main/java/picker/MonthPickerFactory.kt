/*
 * Creates a PPMonthFragment with an empty arguments Bundle and the given callback, which is null
 * when omitted. The fragment is only created, never added.
 */
package picker

import android.os.Bundle
import com.jalrevo.lib.ui.picker.picker.PPMonthFragment

object MonthPickerFactory{

    fun getInstance(
            dateCallback: ((Int) -> Unit)? = null
    ): PPMonthFragment {
        val mBundle = Bundle()
        val fragment = PPMonthFragment()
        fragment.dateCallback= dateCallback
        fragment.arguments = mBundle
        return fragment
    }

}
