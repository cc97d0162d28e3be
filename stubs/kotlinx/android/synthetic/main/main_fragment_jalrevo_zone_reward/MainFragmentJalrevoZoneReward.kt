// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// main_fragment_jalrevo_zone_reward:
// one property per view id the code uses, each a findViewById of that id on the
// Fragment receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.main_fragment_jalrevo_zone_reward

import android.view.View
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.R
import com.galviza.jalrevo.custom_view.SwipeRecyclerView

private fun <T : View?> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Fragment.rewardsList: SwipeRecyclerView
    get() = find(R.id.rewardsList)
