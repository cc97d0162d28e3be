package ik

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.resources11.IdRes
import com.galviza.jalrevo.teller.ui.activity.AgentSelectStateActivity
import com.galviza.jalrevo.teller.ui.activity.JalreVoOnlineAgentApplyActivity

/**
 * The agent application page: the terms box enables the apply button; apply opens the state
 * picker, whose pick sends the application (onActivityResult); the FAQ and the terms open the
 * agency rules, once loaded.
 */
class CloseClickListener(private val activity: JalreVoOnlineAgentApplyActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val checkBox = activity.findViewById<CheckBox>(IdRes.qapoaa_checkbox)
        when (view.id) {
            IdRes.qapoaa_checkbox ->
                activity.findViewById<TextView>(IdRes.qapoaa_apply).isEnabled = checkBox.isChecked
            IdRes.qapoaa_apply -> if (checkBox.isChecked) {
                activity.startActivityForResult(
                    Intent(activity, AgentSelectStateActivity::class.java),
                    AgentSelectStateActivity.REQ_CODE_SELECT_STATE_NAME
                )
            }
            IdRes.qapoaa_faq, IdRes.qapoaa_terms_conditions ->
                activity.findViewById<TextView>(IdRes.qt_jalrevo_agent_rule).performClick()
        }
    }
}
