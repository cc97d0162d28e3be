package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The agent application rules page content.
 */
class QueryAgencyRuleResp : CommonResult() {
    var data: Data = Data()

    class Data {
        var topPicture: String? = null
        var faqs: List<AgentFaqBean>? = null
        // the page with the full agency rules
        var ruleLink: String? = null
    }
}
