package com.jalrevo.lib.apm.network.bean

// 网络质量状态计算方法相关配置
class NetworkCalculateConfig {

    // 网络状态估算，有效数据范围配置阈值，小于不做数据计算使用，单位ms，默认小于10ms为无效，属于异常响应数据
    var rttMinThreshold: Int = 10
    // 网络状态估算，有效数据范围配置阈值，大于不做数据计算使用，单位ms，默认大于300s为无效，属于异常响应数据
    var rttMaxThreshold: Int = 300000

    // 参与状态估算，首次计算时机阈值，默认为20
    var firstWindowTime: Int = 20
    // 参与状态估算，最小窗口大小，默认为10
    var minWindowSize: Int = 10
    // 参与状态估算，最大窗口大小，默认为50
    var maxWindowSize: Int = 50
    // 参与状态估算，最大窗口时间，默认为300000
    var maxWindowTime: Int = 300000

    // 用于计算网络状态时，加权平均衰退率
    var decayRate : Double = 0.5
    // 用于计算网络状态时，加权平均衰退周期，默认60
    var decayPeriod : Int = 60

    // NQE本地实时上传网络状态数据的请求次数阈值，默认5
    var updateNetworkDataCount: Int = 5
    // NQE本地实时上传网络状态数据的时间间隔阈值，默认60000
    var updateNetworkPeriod: Int = 60000

}
