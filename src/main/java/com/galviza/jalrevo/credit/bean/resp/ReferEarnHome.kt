/*
 * Holds a refer-and-earn home snapshot: amounts, user counts, times, three targets, rule id and
 * version, and enable flags.
 */
package com.galviza.jalrevo.credit.bean.resp

/**
 * Unlike the other beans here, every property is declared non-nullable, so callers read them
 * without null checks.
 */
class ReferEarnHome(
    val actualAmt: Long,
    val createTime: Long,
    val endTime: Long,
    val extraRewardAmt: Long,
    val headPortrait: String,
    val id: String,
    val memberId: String,
    val memberName: String,
    val nextAmt: Long,
    val nextUserCount: Long,
    val phone: String,
    val remark: String,
    val ruleId: Long,
    val ruleVersion: Long,
    val startTime: Long,
    val status: Long,
    val targetAmt1: Long,
    val targetAmt2: Long,
    val targetAmt3: Long,
    val updateTime: Long,
    val upgradeFlag: Boolean,
    val withdrawAmt: Long,
    val withdrawEnable: Boolean,
    val shareEnable: Boolean
)
