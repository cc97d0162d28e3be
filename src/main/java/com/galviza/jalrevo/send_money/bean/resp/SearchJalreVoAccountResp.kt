/*
 * Mutable lookup result whose fields are all nullable and start as null, so any value not set
 * reads as null.
 */
package com.galviza.jalrevo.send_money.bean.resp

class SearchJalreVoAccountResp {
    var memberId : String? = null
    var accountNo : String? = null
    var accountName : String? = null
    var recipientTradeStatus: Int? = null
    var transType: String? = null
    var hasAccount: Boolean? = null
    /**
     * pp账户
     */
    var ppAccountNo : String? = null

    var businessType: Int? = null
}
