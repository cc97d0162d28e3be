package com.galviza.jalrevo.credit.bean.resp

/**
 * Money fields are in cents (分) per their notes, e.g. 150000 means 1500.00.
 */
class CLExtendPlanData(
    val extensionRepaymentDate: Long?,//延期后到期时间
    val extensionServiceFee: Long?,//展期手续费,单位是分
    val extensionTag: Int?,//1:可延期  2：已延期
    val interest: Long?,//利息,单位是分
    val loanNo: String?,
    val penalty: Long?,//罚息,单位是分
    val principal: Long?,//本金,单位是分
    val serviceFee: Long?,//服务费,单位是分
    val totalAmount: Long?,//本次还款总额,单位是分
    val stampDutyPromptInfo: StampDutyPromptInfo?//印花税提示信息

)
