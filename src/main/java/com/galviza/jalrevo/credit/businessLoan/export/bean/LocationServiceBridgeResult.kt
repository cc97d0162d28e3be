package com.galviza.jalrevo.credit.businessLoan.export.bean

import androidx.annotation.Keep

/**
 * Location Service响应数据
 */
@Keep
data class LocationServiceBridgeResult(
    /**
     * 操作是否成功
     */
    val success: Boolean,

    /**
     * 操作类型标识
     */
    val action: String,

    /**
     * 状态消息
     */
    val message: String,

    /**
     * 状态数据
     */
    val data: Map<String, Any?>? = null,

    /**
     * 错误信息
     */
    val error: String? = null
)
