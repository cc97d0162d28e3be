/*
 * Integer constants 0 to 3 name the network quality states unknown, offline, bad and good.
 */
package com.jalrevo.lib.apm.network.bean

// 网络质量类型 0 unknown, 1 offline, 2 bad, 3good
internal class NetworkQualityType {
    companion object {
        const val NetworkQualityTypeUnknown: Int = 0
        const val NetworkQualityTypeOffline: Int = 1
        const val NetworkQualityTypeBad: Int = 2
        const val NetworkQualityTypeGood: Int = 3
    }
}
