// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// main_fragment_bill_saving_year:
// one property per view id the code uses, each a findViewById of that id on the
// Fragment receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.main_fragment_bill_saving_year

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.R

private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.itemContainer: LinearLayout
    get() = find(R.id.itemContainer)

val Fragment.itemCoupon: View
    get() = find(R.id.itemCoupon)

val Fragment.itemPoints: View
    get() = find(R.id.itemPoints)

val Fragment.mfb_big_amount_title: TextView
    get() = find(R.id.mfb_big_amount_title)

val Fragment.mfb_datas1: LinearLayout
    get() = find(R.id.mfb_datas1)

val Fragment.mfb_symbol_tv: TextView
    get() = find(R.id.mfb_symbol_tv)

val Fragment.mfb_time_btn: View
    get() = find(R.id.mfb_time_btn)

val Fragment.mfb_time_text: TextView
    get() = find(R.id.mfb_time_text)

val Fragment.tvAmount: TextView
    get() = find(R.id.tvAmount)
