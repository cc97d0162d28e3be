/*
 * Pairs a list of RankList rows with a separately sent size.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class RankListResp(
        @JvmField val list: List<RankList>,
        @JvmField val size: Int
)
