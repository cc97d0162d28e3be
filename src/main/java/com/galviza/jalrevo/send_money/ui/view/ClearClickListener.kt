package com.galviza.jalrevo.send_money.ui.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.teller.bean.State
import com.galviza.jalrevo.teller.ui.activity.AgentCloseActivity
import com.galviza.jalrevo.teller.ui.activity.AgentSelectStateActivity
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb1
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb2
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb3
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_cb4
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_edit
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_tv1
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_tv2
import kotlinx.android.synthetic.main.qt_activity_agent_close.aac_tv3
import resources.IdRes

/**
 * Confirm of the online agent pages.
 * Close agent: sends the checked reasons (the labels of the first three, the typed text for the
 * fourth, "other").
 * State picker: the picked state (or the wheel's middle row) is saved for the agent when the page
 * updates it, or handed back to the application page.
 */
class ClearClickListener(private val activity: Activity) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (activity) {
            is AgentCloseActivity -> closeAgent(activity)
            is AgentSelectStateActivity -> confirmState(activity)
        }
    }

    private fun closeAgent(page: AgentCloseActivity) {
        val reasons = ArrayList<String>()
        if (page.aac_cb1.isChecked) reasons.add(page.aac_tv1.text.toString())
        if (page.aac_cb2.isChecked) reasons.add(page.aac_tv2.text.toString())
        if (page.aac_cb3.isChecked) reasons.add(page.aac_tv3.text.toString())
        if (page.aac_cb4.isChecked) reasons.add(page.aac_edit.text.toString())
        page.mViewModel.closeAgent(reasons)
    }

    private fun confirmState(page: AgentSelectStateActivity) {
        val state = page.selectedState
            ?: page.findViewById<WheelView<State>>(IdRes.wv_state)?.selectionItem
        val stateName = state?.stateName ?: return
        if (page.isUpdate) {
            page.mViewModel.updateState(stateName)
        } else {
            page.setResult(
                Activity.RESULT_OK,
                Intent().putExtra(AgentSelectStateActivity.DATA_SELECT_STATE_NAME, stateName)
            )
            page.finish()
        }
    }
}
