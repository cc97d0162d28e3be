package com.galviza.jalrevo.credit.bean.resp

/**
 * desc: 支付方式设置跳转参数
 */
class OcCommonJumpData(
    var jumpPath: String?,
    var jumpType: String?,
    var jumpParams: String?
)
