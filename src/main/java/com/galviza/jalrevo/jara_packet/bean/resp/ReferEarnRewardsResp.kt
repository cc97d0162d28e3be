/*
 * Holds one reward entry: its amount, Long status and type codes, a readable type name, remark,
 * member id and timestamps.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class ReferEarnRewardsResp(
        @JvmField val amount: Long,
        @JvmField val createTime: Long,
        @JvmField val id: Long,
        @JvmField val memberId: String,
        @JvmField val remark: String,
        @JvmField val status: Long,
        @JvmField val type: Long,
        @JvmField val typeName: String,
        @JvmField val updateTime: Long
)
