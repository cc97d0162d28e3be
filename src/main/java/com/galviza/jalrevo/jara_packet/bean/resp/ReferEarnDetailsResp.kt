/*
 * Holds one referral earning detail record: the member's identity and avatar, an auth rate, status
 * code, remark, withdraw amount, and create and update times, all declared non-null.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class ReferEarnDetailsResp(
        @JvmField val authRate: Int,
        @JvmField val createTime: Long,
        @JvmField val headPortrait: String,
        @JvmField val id: Long,
        @JvmField val memberId: String,
        @JvmField val memberName: String,
        @JvmField val phone: String,
        @JvmField val remark: String,
        @JvmField val status: Int,
        @JvmField val updateTime: Long,
        @JvmField val withdrawAmt: Long
)
