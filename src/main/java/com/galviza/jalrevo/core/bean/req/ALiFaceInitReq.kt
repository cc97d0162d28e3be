package com.galviza.jalrevo.core.bean.req

/**
 * 宿主请求服务端初始化接口时参数由以下字段组成
 */
class ALiFaceInitReq(
    val metaInfo: String?,
    val scene: Int?,
    var phone: String? = null,
    var bizId: String ? = null
)
