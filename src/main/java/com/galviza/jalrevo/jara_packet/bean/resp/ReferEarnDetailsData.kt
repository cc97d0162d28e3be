/*
 * Holds one record of amounts, three target amounts, time values, member details and status flags
 * as immutable properties, with no behaviour of its own.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

/**
 * Every property is a non-null val, so the data class supplies equals, hashCode, toString and copy
 * over all twenty-four fields.
 */
data class ReferEarnDetailsData (
    val actualAmt: Long,
    val authRate: Int,
    val createTime: Long,
    val endTime: Long,
    val extraRewardAmt: Long,
    val headPortrait: String,
    val id: Long,
    val memberId: String,
    val memberName: String,
    val nextAmt: Long,
    val nextUserCount: Long,
    val phone: String,
    val remark: String,
    val ruleId: Long,
    val ruleVersion: Long,
    val startTime: Long,
    val status: Int,
    val targetAmt1: Long,
    val targetAmt2: Long,
    val targetAmt3: Long,
    val updateTime: Long,
    val upgradeFlag: Boolean,
    val withdrawAmt: Long,
    val withdrawEnable: Boolean
)
