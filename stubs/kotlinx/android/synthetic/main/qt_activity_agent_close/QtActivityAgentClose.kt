// Hand-written stand-in for what the kotlin-android-extensions plugin generates for the layout
// qt_activity_agent_close:
// one property per view id the code uses, each a findViewById of that id on the
// Activity receiver. As with the plugin, a view that is not there reads as null.
@file:Suppress("UNCHECKED_CAST")

package kotlinx.android.synthetic.main.qt_activity_agent_close

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.galviza.jalrevo.teller.R

private fun <T : View?> Activity.find(id: Int): T = findViewById<View>(id) as T

val Activity.aac_cb1: CheckBox
    get() = find(R.id.aac_cb1)

val Activity.aac_cb2: CheckBox
    get() = find(R.id.aac_cb2)

val Activity.aac_cb3: CheckBox
    get() = find(R.id.aac_cb3)

val Activity.aac_cb4: CheckBox
    get() = find(R.id.aac_cb4)

val Activity.aac_confirm: TextView
    get() = find(R.id.aac_confirm)

val Activity.aac_count: TextView
    get() = find(R.id.aac_count)

val Activity.aac_edit: EditText
    get() = find(R.id.aac_edit)

val Activity.aac_layout1: View
    get() = find(R.id.aac_layout1)

val Activity.aac_layout2: View
    get() = find(R.id.aac_layout2)

val Activity.aac_layout3: View
    get() = find(R.id.aac_layout3)

val Activity.aac_layout4: View
    get() = find(R.id.aac_layout4)

val Activity.aac_tv1: TextView
    get() = find(R.id.aac_tv1)

val Activity.aac_tv2: TextView
    get() = find(R.id.aac_tv2)

val Activity.aac_tv3: TextView
    get() = find(R.id.aac_tv3)

val Activity.aac_tv4: TextView
    get() = find(R.id.aac_tv4)
