/*
 * Response for a downtime order update; it extends CommonResult and carries an optional nested
 * order record.
 */
package com.galviza.jalrevo.airtime.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

import java.io.Serializable

class AirtimeDownTimeOrderUpdateRsp : CommonResult() {
    /**
     * Serializable record whose fields start at 0 or an empty string rather than null, though each
     * can still be set to null.
     */
    class AirtimeDownTimeOrderUpdate : Serializable {
        var amount: Long? = 0
        var billerName: String? = ""
        var statusDesc: String? = ""
        var phone: String? = ""
        var status: Long? = 0
        var transType: String? = ""
    }

    var data: AirtimeDownTimeOrderUpdate? = null
}
