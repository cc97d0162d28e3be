// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// ac_fragment_change_mobile_step1:
// one property per view id the code uses, each a findViewById of that id on the
// Fragment receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.ac_fragment_change_mobile_step1

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.custom_view.PinEntryView

private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.pinView: PinEntryView
    get() = find(R.id.pinView)

val Fragment.tvError: TextView
    get() = find(R.id.tvError)

val Fragment.tvForgotPin: TextView
    get() = find(R.id.tvForgotPin)
