package com.galviza.jalrevo.core.bean

/**
 * 通用的键值展示项
 */
class CommonKeyValueItem(
    @JvmField var key: String? = null,
    @JvmField var value: String? = null
)
