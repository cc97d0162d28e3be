package com.galviza.jalrevo.credit.bean.rsp

/**
 * One plan term. repaymentDateStamp is in seconds, so 86400 is one day. currentAmount is principal
 * plus interest, with the fee held apart in currentServiceFee.
 */
class OfflineInstallmentRepaymentPlanPO(
    val accountId: String?,//账户ID
    val billId: Long?,//账单ID
    val cardNo: String?,//卡号
    val createTime: Long?,//创建时间
    val currentAmount: Long?,//当期总额(本金+利息)
    val currentServiceFee: Long?,//当期服务费
    val currentTerm: Int?,//当期期数
    val id: Long?,//ID
    val orderNo: String?,//订单号
    val paidPrincipal: Long?,//当期已还本金
    val remark: String?,//备注
    val repaymentDate: String?,//当期还款日
    val repaymentDateStamp: Long?,//当期还款日期戳(秒级)
    val settlementTime: Long?,//结清时间
    val updateTime: Long?,//更新时间
    val currentTermDesc: String?//当期期数描述
)
