package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.credit.bean.resp.StampDutyPromptInfo

/**
 * Every field is nullable, so any key missing from the response stays null and readers must supply
 * their own defaults. Fields ending in Stamp hold seconds, not milliseconds: 1700000000 must
 * become 1700000000000 before use with a millisecond date API. spreadTag 1 means an unsettled
 * spread, 2 a settled one; spreadPromptType may be null.
 */
class OcCurBillData(
    val accountId: String?,//账户ID
    val beginTimeStamp: Long?,//账单周期开始时间(秒级)
    val cardNo: String?,//卡号
    val createTime: Long?,//创建时间
    val endTime: String?,//账单周期结束时间
    val endTimeStamp: Long?,//账单周期结束时间(秒级)
    val id: Long?,//账单ID
    val outstandingAmount: Long?,//待还总额
    val paidInterest: Long?,//已还利息
    val paidPenalty: Long?,//已还罚息
    val paidPrincipal: Long?,//已还本金
    val penaltyBeginDateStamp: Long?,//罚息计算日(秒级)
    val remark: String?,//备注
    val repaymentDateStamp: Long?,//还款日(秒级)
    val stauts: Int?,//账单状态
    val unpaidInterest: Long?,//未还利息
    val unpaidPenalty: Long?,//未还罚息
    val unpaidPrincipal: Long?,//未还本金
    val updateTime: Long?,//更新时间
    val usedAmount: Long?,//已使用额度
    val penaltyRuleNo: String?,//罚息规则编号
    val extensionTag: Int?,
    val orderNo: String?,//订单号
    val unpaidInstallmentServiceFee: Long?,//未还的分期服务费
    val paidInstallmentServiceFee: Long?,//已还的分期服务费
    val bizDesc: String?,//业务描述
    val overdueDays: Int?,//逾期天数
    val extensionServiceFee: Long?, //延期服务费
    val extensionAmount: Long?, //延期金额
    val spreadTag: Int?, //展期标识（0: 非展期 1: 未结清的展期 2: 已经结清的展期）
    val unpaidSpreadServiceFee: Long?, //未还的展期服务费
    val paidSpreadServiceFee: Long?, //已还的展期服务费
    val extensionDownPaymentPrincipal: Long?, //延期首付本金
    val spreadPromptType: Int?, //展期提示类型(1: 有M10 2: 非正常还款，指有M10，在初始拒绝/N5/N6可用N2) 也有可能后台返null
    val extensionDownPaymentRatio: Double?, //延单首付比例
    val spreadMaxTerm: Int?, //最大延期次数
    val predictEveryTermSpreadAmount: Long?, //预测每期展期服务费
    val spreadThreshold: Long?, //展期阈值
    val extensionLastPrincipal: Long?, //延期尾款本金
    val extensionLastRepaymentDateStamp: Long?, //延期尾款还款日
    val stampDutyPromptInfo: StampDutyPromptInfo? //印花税提示信息
)
