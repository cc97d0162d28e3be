// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// qr_card_transaction_detail_fragment:
// one property per view id the code uses, each a findViewById of that id on the
// Fragment receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.qr_card_transaction_detail_fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.qrcard.R

private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.layoutTransactionInfo: LinearLayout
    get() = find(R.id.layoutTransactionInfo)

val Fragment.nsv: NestedScrollView
    get() = find(R.id.nsv)

val Fragment.tvOrderAmount: TextView
    get() = find(R.id.tvOrderAmount)

val Fragment.tvOrderDesc: TextView
    get() = find(R.id.tvOrderDesc)

val Fragment.tvOrderStatus: TextView
    get() = find(R.id.tvOrderStatus)
