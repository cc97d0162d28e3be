package com.galviza.jalrevo.teller.ui.activity

import android.text.Html
import android.view.View
import app.resources9.ResourceIds as CoreStringIds
import dialog.AlertDialog2

/**
 * The level label of the online agent home: shows what the agent's level means.
 */
class AgentLevelClickListener(private val activity: JalreVoOnlineAgentActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        AlertDialog2.AlertBuilder(activity).apply {
            title = "Lv.${activity.agentLevel} JalreVo Plus"
            message = Html.fromHtml(activity.mLevelDesc)
            setPositiveText(CoreStringIds.core_confirm)
        }.show()
    }
}
