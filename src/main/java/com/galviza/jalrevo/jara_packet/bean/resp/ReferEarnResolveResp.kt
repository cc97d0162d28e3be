/*
 * Pairs an integer auth rate with a list of guide image strings.
 */
package com.galviza.jalrevo.jara_packet.bean.resp

class ReferEarnResolveResp(
        @JvmField val authRate: Int,
        @JvmField val guideImages: List<String>
)
