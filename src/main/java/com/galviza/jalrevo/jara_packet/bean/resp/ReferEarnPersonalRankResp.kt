/*
 * Gives the member's own ranking entry, with the same fields as RankList except that an integer
 * rankRate replaces the rank position.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class ReferEarnPersonalRankResp(
        @JvmField val amount: Long,
        @JvmField val date: String,
        @JvmField val headPortrait: String,
        @JvmField val id: Long,
        @JvmField val memberId: String,
        @JvmField val memberName: String,
        @JvmField val phone: String,
        @JvmField val rankRate: Int
)
