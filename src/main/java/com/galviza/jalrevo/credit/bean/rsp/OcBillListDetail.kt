package com.galviza.jalrevo.credit.bean.rsp

/**
 * <pre>
 *     @desc 明细
 * </pre>
 */
data class OcBillListDetail(
    val accountId: String?,//	账户id	string
    val accountType: Int?,//	账户类型	number
    val amount: Long?,//	支出/收入金额	number
    val balanceType: Int?,//	余额属性	number
    val billId: Long?,// 交易id	number
    val bizDesc: String?,//	交易描述	string
    val bizType: Int?,//	交易类型	number
    val createTime: Long?,//	创建时间	number
    val dcType: String?,//	收入、支出	string
    val payId: String?,//	收单id	string
    val reverseFlag: Int?,//	是否可冲正	number
    val updateTime: Long?,//	更新时间	number
)
