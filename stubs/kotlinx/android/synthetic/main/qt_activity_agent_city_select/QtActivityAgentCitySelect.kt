// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// qt_activity_agent_city_select:
// one property per view id the code uses, each a findViewById of that id on the
// Activity receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.qt_activity_agent_city_select

import android.app.Activity
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.galviza.jalrevo.teller.R

private fun <T : View?> Activity.find(id: Int): T = findViewById<View>(id) as T

val Activity.gp_tips: Group
    get() = find(R.id.gp_tips)

val Activity.line_cancel: View
    get() = find(R.id.line_cancel)

val Activity.tv_cancel: TextView
    get() = find(R.id.tv_cancel)

val Activity.tv_confirm: TextView
    get() = find(R.id.tv_confirm)

val Activity.tv_tips: TextView
    get() = find(R.id.tv_tips)

val Activity.tv_tips_title: TextView
    get() = find(R.id.tv_tips_title)

val Activity.view_stub_wv_state: ViewStub
    get() = find(R.id.view_stub_wv_state)
