package com.galviza.jalrevo.core.bean

/**
 * resultState stays -1 until a detection result is stored.
 */
class UploadImageByAIBean(
    @JvmField
    var uploadUrl: String?,
    @JvmField
    var token: String?,
    @JvmField
    var path: String?,
    @JvmField
    var resultState: Int? = -1,//检测结果
    @JvmField
    var resultMsg: String? = null,//检测结果消息
)
