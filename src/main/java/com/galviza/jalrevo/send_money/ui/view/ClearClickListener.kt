package com.galviza.jalrevo.send_money.ui.view

import android.view.View
import com.galviza.jalrevo.teller.ui.activity.AgentCloseActivity
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb1
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb2
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb3
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb4
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_edit
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_tv1
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_tv2
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_tv3

/**
 * Confirm of the close-agent page: sends the checked reasons (the labels of the first three, the
 * typed text for the fourth, "other").
 */
class ClearClickListener(private val activity: AgentCloseActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val reasons = ArrayList<String>()
        if (activity.aac_cb1.isChecked) reasons.add(activity.aac_tv1.text.toString())
        if (activity.aac_cb2.isChecked) reasons.add(activity.aac_tv2.text.toString())
        if (activity.aac_cb3.isChecked) reasons.add(activity.aac_tv3.text.toString())
        if (activity.aac_cb4.isChecked) reasons.add(activity.aac_edit.text.toString())
        activity.mViewModel.closeAgent(reasons)
    }
}
