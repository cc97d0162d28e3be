/*
 * Callback for a network quality change, carrying the previous and current quality types plus
 * nullable details.
 */
package com.jalrevo.lib.apm.network.impl

import com.jalrevo.lib.apm.network.bean.NQEQualityBean

interface OnNetworkStateChangeListener {
    fun onNetworkStateChanged(preNetworkQualityType: Int?, networkQualityType: Int?, nqeQuality: NQEQualityBean?)
}
