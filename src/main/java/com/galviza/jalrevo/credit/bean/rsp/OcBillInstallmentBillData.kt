package com.galviza.jalrevo.credit.bean.rsp

/**
 * @desc    详细数据
 */
class OcBillInstallmentBillData(
    val bizDesc: String?,
    val cardNo: String?,
    val orderNo: String?,
    val paidAmount: Long?,
    val payId: String?,
    val spreadPrincipal: Long?,
    val spreadRepaymentPlanList: List<BillSpreadRepaymentPlan>?,
    val spreadServiceFee: Long?,
    val spreadTerm: Int?,
    val unpaidAmount: Long?
)
