package com.galviza.jalrevo.jara_packet.bean.resp

/**
 * One page of withdrawal records together with the total page count.
 */
class ReferEarnWithDrawHistoryResp(
    @JvmField val list: List<ReferEarnWithDraw>,
    @JvmField val totalPage: Int
)
