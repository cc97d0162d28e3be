/*
 * Wraps one page of ReferEarnRecord entries with Long page counters and a total count.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class ReferEarnRecordsResp(
        @JvmField val curPage: Long,
        @JvmField val list: List<ReferEarnRecord>,
        @JvmField val total: Long,
        @JvmField val totalPage: Long
)
