/*
 * Immutable step in a bill's progress, with node and order status plus short and long tip text.
 */
package com.galviza.jalrevo.core.bean

import kotlin.jvm.JvmField

class BillProcessData2(
    @JvmField
    val node: String,
    @JvmField
    val nodeStatus: Int,
    @JvmField
    val orderStatus: String,
    @JvmField
    val selected: Boolean, // 是否选中
    @JvmField
    val shortTips: String, // 简短提示
    @JvmField
    val tips: String //长文
)
