package com.galviza.jalrevo.send_money.bean

/**
 * Request of the payee check (strangerCheckV2) that runs before a transfer order is created.
 */
class VerifyPaymentInfoReq {
    var accountNo: String? = null
    var accountName: String? = null
    var accountType: Int? = null
    var payeeBankCode: String? = null
    var payeeMemberId: String? = null
    var amount: Long? = null //单位: 分
    var businessType: Int? = null
    var receiveAccountNameFlag: Boolean? = null
    //下单前的校验
    var createOrderPreCheck: Boolean? = null
    // Whether the finance guidance may still be shown today; the reply's financialGuidePopUp follows it.
    var financialGuide: Boolean? = null
}
