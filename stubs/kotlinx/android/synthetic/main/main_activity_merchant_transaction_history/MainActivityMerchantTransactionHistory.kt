// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// main_activity_merchant_transaction_history:
// one property per view id the code uses, each a findViewById of that id on the
// Activity receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.main_activity_merchant_transaction_history

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import main.R

private fun <T : View?> Activity.find(id: Int): T = findViewById<View>(id) as T

val Activity.abl_month_tv: TextView
    get() = find(R.id.abl_month_tv)

val Activity.srv_merchant_transaction: SwipeRecyclerView
    get() = find(R.id.srv_merchant_transaction)
