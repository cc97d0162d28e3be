package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

/**
 * One fixed-savings product of the hot product module. annualizedIncomeRatio is kept as the text
 * the server sends (0.125 for 12.5%), so no precision is lost before it is scaled for display.
 */
class HotProductBean {
    @JvmField var productId: Long? = null
    @JvmField var annualizedIncomeRatio: String? = null
    @JvmField var durationDay: Long = 0
    @JvmField var maxDurationDay: Long = 0
}
