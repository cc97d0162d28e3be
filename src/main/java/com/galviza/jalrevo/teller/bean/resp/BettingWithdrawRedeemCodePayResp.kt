/*
 * Holds the result of a redeem-code pay request for a betting withdrawal: an outer object that
 * inherits the shared result fields of CommonResult and wraps one optional payload of order,
 * payment, risk and verification values.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The generated equals, hashCode and copy cover only data, not any state inherited from
 * CommonResult, and data itself may be null.
 */
data class BettingWithdrawRedeemCodePayResp(var data: BettingWithdrawRedeemCodePayData?) :
    CommonResult() {
    /**
     * Every property is a nullable var with no default, so each read needs a null check.
     */
    data class BettingWithdrawRedeemCodePayData(
        var billerId: String?,
        var channelErrorCode: String?,
        var channelTransactionId: String?,
        var customerDisplayName: String?,
        var endFlag: Boolean?,
        var errorCode: String?,
        var errorMessage: String?,
        var errorMsg: String?,
        var extVerifyMethod: Int?,
        var fingerPrint: Boolean?,
        var network: String?,
        var orderDesc: String?,
        var orderNo: String?,
        var orderStatus: Int?,
        var orderStatusDesc: String?,
        var orderType: String?,
        var otpReference: String?,
        var payId: Long?,
        var payRouteId: String?,
        var payStatus: Int?,
        var payerWalletChannel: String?,
        var queryMaxSec: Int?,
        var rechargePIN: String?,
        var riskMsg: String?,
        var riskMsgList: String?,
        var riskTips: String?,
        var riskType: String?,
        var serial: String?,
        var statusReplenishInfo: String?,
        var subPayId: Long?,
        var token: String?,
        var url: String?,
        var useBonus: Boolean?,
        var verifyCode: Int?,
        var verifyMethod: Int?
    )
}
