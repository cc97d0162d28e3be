package com.jalrevo.lib.apm.network.bean

// 网络质量状态坏的定义阈值
class NetworkBadThreshold {

    // 成功率下降阈值
    var successRateBadThreshold: Double = 0.9
    // 成功率变化趋势下降阈值
    var successRateTrendBadThreshold : Double = 0.2
    // HttpRTT 坏网阈值
    var httpRttBadThreshold: Int = 1220
    // TransportRTT 坏网阈值
    var transportRttBadThreshold: Int = 520
}
