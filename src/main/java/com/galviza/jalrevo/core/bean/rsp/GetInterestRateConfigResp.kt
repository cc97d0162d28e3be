/*
 * Interest-rate configuration from the server; rates arrive as strings, and only productRate and
 * incomeTaxRate may be null.
 */
package com.galviza.jalrevo.core.bean.rsp

class GetInterestRateConfigResp(
    /**
     * 利率，年化回报
     */
    val productRate: String?,
    /**
     * 所得税
     */
    val incomeTaxRate: String?,
    /**
     * 利率，年化回报
     */
    val productRateV2: String,
    /**
     * 朝活期送积分
     */
    val productDesc: String,
    val autoSaveOffRetainDesc: String,
    //1-新流程 其他-老流程
    val interestSwitchStatus: Int,
)
