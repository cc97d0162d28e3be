/*
 * Adds optional okhttp and cronet sub-beans and success-rate trend fields to the base weighted
 * figures.
 */
package com.jalrevo.lib.apm.network.bean

class NQEQualityBean : BaseNQEQualityBean() {
    // okhttp 网络请求相关qualityBean
    var okhttp: BaseNQEQualityBean? = null
    // cronet 网络请求相关qualityBean
    var cronet: BaseNQEQualityBean? = null
    // 旧的成功率
    var oldSuccessRate: Double = 0.0
    // 成功率持续变化值
    var successRateContinuousDiff : Double = 0.0

    /**
     * The output leaves out the sub-beans and the trend fields.
     */
    override fun toString(): String {
        return "NQEQualityBean(weightedHttpRTT=$weightedHttpRTT, weightedSuccessRate=$weightedSuccessRate)"
    }
}
