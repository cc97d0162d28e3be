/*
 * Holds a weighted HTTP round-trip time and a weighted success rate, both zero until assigned.
 */
package com.jalrevo.lib.apm.network.bean

open class BaseNQEQualityBean {
    // 加权 HttprttEstimate
    var weightedHttpRTT: Long = 0L
    // 加权 success Rate
    var weightedSuccessRate: Double = 0.0


    override fun toString(): String {
        return "BaseNQEQualityBean(weightedHttpRTT=$weightedHttpRTT, weightedSuccessRate=$weightedSuccessRate)"
    }
}
