package com.galviza.jalrevo.teller.ui.activity

import android.view.View
import app.drawee.AppUtils2
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyRuleResp

/**
 * The rule link of the agent application page: opens the agency rules the loaded response names.
 */
class RuleClickListener(
    private val activity: JalreVoOnlineAgentApplyActivity,
    private val data: QueryAgencyRuleResp
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val link = data.data.ruleLink
        if (!link.isNullOrEmpty() && !activity.isFinishing) {
            AppUtils2.openWebView(link)
        }
    }
}
