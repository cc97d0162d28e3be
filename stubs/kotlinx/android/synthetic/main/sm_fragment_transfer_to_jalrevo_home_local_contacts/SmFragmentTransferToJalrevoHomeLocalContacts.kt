// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// sm_fragment_transfer_to_jalrevo_home_local_contacts:
// one property per view id the code uses, each a findViewById of that id on the
// Fragment receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.sm_fragment_transfer_to_jalrevo_home_local_contacts

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.send_money.R

private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.ad_local_contacts: SingleAdView
    get() = find(R.id.ad_local_contacts)

val Fragment.recyclerView: RecyclerView
    get() = find(R.id.recyclerView)

val Fragment.swipeRefreshLayout: SwipeRefreshLayout
    get() = find(R.id.swipeRefreshLayout)
