package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

/**
# @Description: 卡券和积分点
 */
class CouponAndPoint(
    @JvmField
    val picture: String?,
    @JvmField
    val copyWriting: String?,
    @JvmField
    val jumpUrl: String?
)
