/*
 * Two nullable strings that describe a fund activity for display.
 */
package com.galviza.jalrevo.core.bean.rsp

class GetFundActivityConfigRsp(
    /**
     * 活动提示
     */
    @JvmField val tips:String?,
    /**
     * 活动页面地址
     */
    @JvmField val url:String?
)
