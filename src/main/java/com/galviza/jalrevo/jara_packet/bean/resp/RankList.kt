/*
 * Describes one ranking row: the member's identity, avatar and phone, an amount, a date string and
 * its integer rank position.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class RankList(
        @JvmField val amount: Long,
        @JvmField val date: String,
        @JvmField val headPortrait: String,
        @JvmField val id: Long,
        @JvmField val memberId: String,
        @JvmField val memberName: String,
        @JvmField val phone: String,
        @JvmField val rank: Int
)
