package com.galviza.jalrevo.main.export.bean.rsp

/**
 * These are contentType values, not showType: here 3 is palm points, in HomeRewardsCenterShowType
 * 3 is task.
 */
object HomeRewardsCenterContentType {
    /**
     * 1: single coupon
     */
    val CONTENT_TYPE_COUPON: Int = 1

    /**
     * 2: multi coupon
     */
    val CONTENT_TYPE_COUPON_COMBO: Int = 2

    /**
     * 3: palm points earning
     */
    val CONTENT_TYPE_PALM_POINTS = 3

    /**
     * 4: trail cash
     */
    val CONTENT_TYPE_TRAIL_CASH: Int = 4

    /**
     * 5: marketing center: jump
     */
    val CONTENT_TYPE_MARKETING_JUMP: Int = 5

    /**
     * 6: task
     */
    val CONTENT_TYPE_TASK: Int = 6
}
