/*
 * Mutable report of a USSD reply; all three fields start null.
 */
package com.galviza.jalrevo.core.bean.req

class ReportUssdRespondReq {
    @JvmField
    var code: String? = null

    /*
     * 交易id
     */
    @JvmField
    var transactionId: String? = null

    /*
     * 回复的信息
     */
    @JvmField
    var ussdMsg: String? = null
}
