/*
 * Open base class holding five nullable Long timing fields for a flash sale, each starting at 0
 * rather than null, so subclasses inherit them.
 */
package com.galviza.jalrevo.core.bean

open class FlashSaleItemBean {
    /**
     * 限时抢购开始时间
     */
    @JvmField
    var startTime: Long? = 0

    /**
     * 限时抢购倒计时
     */
    @JvmField
    var saleCountdown: Long? = 0

    /**
     * 秒杀页面展示时间
     */
    @JvmField
    var countdownShowTime: Long? = 0

    /**
     * 秒杀开始前 是否展示时间
     */
    @JvmField
    var startDownTime: Long? = 0

    /**
     * 秒杀结束时 是否展示时间
     */
    @JvmField
    var endDownTime: Long? = 0
}
