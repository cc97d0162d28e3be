/*
 * Carries interest configuration: both rates and the license may be null, while the V2 rate, texts
 * and switch status may not.
 */
package com.galviza.jalrevo.valrebex.bean.resp

class GetInterestRateConfigResp(
    //年利率
    val productRate: String?,
    //税率
    val incomeTaxRate: String?,
    //年利率V2
    val productRateV2: String,
    //产品文案
    val productDesc: String,
    //关闭自动储蓄保留收益文案
    val autoSaveOffRetainDesc: String,
    //利息开关状态
    val interestSwitchStatus: Int,
    //企业牌照
    val businessLicense: String?,
)
