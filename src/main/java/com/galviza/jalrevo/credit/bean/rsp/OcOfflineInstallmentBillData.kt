package com.galviza.jalrevo.credit.bean.rsp

/**
 * installmentAmount sums due and overdue amounts; the plan list and its entries may each be null.
 */
class OcOfflineInstallmentBillData(
    val cardNo: String?,//卡号
    val installmentAmount: Long?,//本期还款金额，即待还+逾期总和
    val installmentRepaymentPlanPOList: List<OfflineInstallmentRepaymentPlanPO?>?,//还款计划列表
    val installmentServiceFee: Long?,//服务费总额
    val installmentTerm: Int?,//分期期数
    val orderNo: String?,//商户订单号
    val paidAmount: Long?,//已缴金额
    val unpaidAmount: Long?,//待还金额
    val bizDesc: String?,//业务描述
    val payId: String?//内部交易号
)
