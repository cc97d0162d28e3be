package com.galviza.jalrevo.teller.ui.activity

import android.view.View
import app.drawee.AppUtils2
import com.galviza.jalrevo.teller.bean.resp.AgentCommissionSumResp

/**
 * The unsettled-commission note of the online agent home: opens the page its link names.
 */
class CommissionTipsClickListener(
    private val activity: JalreVoOnlineAgentActivity,
    private val data: AgentCommissionSumResp
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val link = data.data.docLink?.linkValue
        if (!link.isNullOrEmpty() && !activity.isFinishing) {
            AppUtils2.openWebView(link)
        }
    }
}
