/*
 * Describes one invited friend: registration, activation, verify and overall status codes, the
 * registration and activation reward amounts, the friend's name and phone, and ids and timestamps.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

/**
 * regTaskName and activeTaskName are the only nullable, mutable fields here, so they may be null
 * and can be reassigned after construction.
 */
class ReferEarnRecord(
        @JvmField val activeStatus: Int,
        @JvmField val verifyStatus: Int,
        @JvmField val createTime: Long,
        @JvmField val inviteeType: Int,
        @JvmField val friendName: String,
        @JvmField val id: Long,
        @JvmField val memberId: String,
        @JvmField val phone: String,
        @JvmField val regRewardAmt: Long,
        @JvmField val activeRewardAmt: Long,
        @JvmField val regStatus: Int,
        @JvmField val remark: String,
        @JvmField val status: Int,
        @JvmField val updateTime: Long,
        @JvmField var regTaskName: String?,
        @JvmField var activeTaskName: String?
)
