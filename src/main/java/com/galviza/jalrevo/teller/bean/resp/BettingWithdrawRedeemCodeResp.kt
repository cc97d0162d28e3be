/*
 * Response bean carrying a withdraw redeem code result on top of the inherited common result.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class BettingWithdrawRedeemCodeResp(
    var data: BettingWithdrawRedeemCodeData?
) : CommonResult() {
    /**
     * Only businessAmount (Long) and status (Int) are non-null; the others are nullable strings.
     */
    data class BettingWithdrawRedeemCodeData(
        var accountName: String?,
        var businessAmount: Long,
        var currency: String?,
        var customerId: String?,
        var errorMsg: String?,
        var orderNo: String?,
        var status: Int
    )
}
