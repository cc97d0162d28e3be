/*
 * Bill extension quote: money amounts as Long, service fee and down-payment ratios as Double, the
 * last repayment date as a Long timestamp, and optional stamp duty prompt info.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcExtendBillData(
    val billId: Long?,
    val extensionAmount: Long?,
    val extensionTag: Int?,
    val interest: Long?,
    val penalty: Long?,
    val extensionServiceFee: Long?,
    val extensionServiceFeeRatio: Double?,
    val cardNo: String?,
    val principal: Long?,
    val orderNo: String?,
    val extensionDownPaymentPrincipal: Long?,
    val extensionLastPrincipal: Long?,
    val extensionLastRepaymentDateStamp: Long?,
    val extensionDownPaymentRatio//首期还款比例
      : Double?,
    val stampDutyPromptInfo: StampDutyPromptInfo?
)
