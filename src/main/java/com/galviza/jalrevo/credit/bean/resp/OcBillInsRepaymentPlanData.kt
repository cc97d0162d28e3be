package com.galviza.jalrevo.credit.bean.resp

/**
 * @Description 账单分期还款计划 返回数据
 */
class OcBillInsRepaymentPlanData(
    val billId: String?,
    val cardNo: String?,
    val extensionInfo: String?,
    val operateType: Int?,
    val orderId: String?,
    val phone: String?,
    val transType: String?,
)
