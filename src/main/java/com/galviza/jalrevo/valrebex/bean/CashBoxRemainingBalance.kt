package com.galviza.jalrevo.valrebex.bean

/**
 * Data holder for grade-based balance limits; isShow defaults to false when it is omitted.
 */
data class CashBoxRemainingBalance(
    val memberGrade: Int?, //会员等级
    val gradeMaxBalance: Long?,//当前等级的最大余额限制
    val remainingBalance: Long?,//余额剩余可用额度
    val isShow: Boolean? = false
)
