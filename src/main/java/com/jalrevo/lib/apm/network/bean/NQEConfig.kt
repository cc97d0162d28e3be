package com.jalrevo.lib.apm.network.bean

/**
 * Defaults leave NQE enabled, with default calculation settings and bad-network thresholds.
 */
class NQEConfig {

    // Enable NQE
    var enable: Boolean = true;
    // NQE 网络质量网络状态计算相关配置
    var networkQualityConfig : NetworkCalculateConfig = NetworkCalculateConfig()
    // NQE 网络状态上报阈值配置
    var networkBadThreshold : NetworkBadThreshold = NetworkBadThreshold()

}
