package listeners

import android.view.View
import android.widget.CheckBox
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.ui.activity.AgentCloseActivity
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb1
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb2
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb3
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb4

/**
 * The reason rows of the close-agent page: a tap on a row, its label or its box checks or unchecks
 * that reason, then the confirm button is re-evaluated.
 */
class CancelClickListener(private val activity: AgentCloseActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val box: CheckBox = when (view.id) {
            R.id.aac_cb1, R.id.aac_tv1, R.id.aac_layout1 -> activity.aac_cb1
            R.id.aac_cb2, R.id.aac_tv2, R.id.aac_layout2 -> activity.aac_cb2
            R.id.aac_cb3, R.id.aac_tv3, R.id.aac_layout3 -> activity.aac_cb3
            R.id.aac_cb4, R.id.aac_tv4, R.id.aac_layout4 -> activity.aac_cb4
            else -> return
        }
        // A tapped box has already toggled itself; a label or row toggles its box.
        if (view !== box) {
            box.isChecked = !box.isChecked
        }
        activity.updateConfirmButton()
    }
}
