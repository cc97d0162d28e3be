/*
 * Extends CommonResult with a nullable data list of RecipientBeanV2 recipient entries.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2

/**
 * Description：
 * 白名单列表接口（获取白名单列表）
 */
class RecipientResp : CommonResult() {
    var data: List<RecipientBeanV2>? = null
}
