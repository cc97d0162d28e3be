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
        // Inside apply, the builder's own activity shadows this listener's.
        val page = activity
        AlertDialog2.AlertBuilder(page).apply {
            title = "Lv.${page.agentLevel} JalreVo Plus"
            message = Html.fromHtml(page.mLevelDesc)
            setPositiveText(CoreStringIds.core_confirm)
        }.show()
    }
}
