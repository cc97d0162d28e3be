/*
 * Holds the latest referral order. Its amount and create time are numbers, while its id, status
 * and update time arrive as strings, unlike sibling responses.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class ReferEarnOrderLatestResp(
        @JvmField val amount: Long,
        @JvmField val createTime: Long,
        @JvmField val headPortrait: String,
        @JvmField val id: String,
        @JvmField val memberId: String,
        @JvmField val memberName: String,
        @JvmField val phone: String,
        @JvmField val remark: String,
        @JvmField val status: String,
        @JvmField val updateTime: String
)
