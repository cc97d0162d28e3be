/*
 * Holds one compensation order's detail: creation time, order number, Long amounts, payee and
 * payer identities, and a status code with its description and BillProcessDetail, all nullable.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.BillProcessDetail

class CompensationDetailResp {
    var gmtCreated: Long? = null
    var orderNo: String? = null
    var currency: String? = null
    var countryCode: String? = null
    /**
     * All three amounts are plain Long values, and this class applies no currency scale.
     */
    var orderAmount: Long? = null//退款金额
    var payAmount: Long? = null//赔偿金额
    var totalAmount: Long? = null//退款本金
    var payeeMerchantName: String? = null
    var payeeAccountId: String? = null//转账账号
    var payeeAccountType: Int? = null
    var payeeName: String? = null
    var payeeMemberId: String? = null
    var payerName: String? = null
    var payerCardNo: String? = null//退款卡号
    var transScene: String? = null
    var orderStatus: Int? = null
    var payId: String? = null
    var transType: String? = null
    var paymentTypeDesc: String? = null

    var payeeMappingAccountNo: String? = null//收款人卡号显示
    var payerBankCode: String? = null
    var payerBankUrl: String? = null

    /**
     * The status text and detail object sit beside the numeric orderStatus, and nothing here keeps
     * them consistent.
     */
    var orderStatusDesc: String? = null
    var orderStatusInfo: BillProcessDetail? = null
    var receiveMethod : String? = null
}
