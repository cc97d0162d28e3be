/*
 * Single-method callback carrying a network quality type and quality details, both nullable.
 */
package com.jalrevo.lib.apm.network.impl

import com.jalrevo.lib.apm.network.bean.NQEQualityBean

interface NQECallback {

    fun onNetworkStateChanged(networkQualityType: Int?, nqeQuality: NQEQualityBean?)
}
