/*
 * Show type codes 1 to 4; from taskShowType, HomeRewardsCoupon reports COUPON and
 * HomeRewardsCouponCombo reports COUPON_COMBO.
 */
package com.galviza.jalrevo.main.export.bean.rsp

object HomeRewardsCenterShowType {
    /**
     * 1:单张卡券
     */
    val COUPON: Int = 1

    /**
     * 2:卡券套餐
     */
    val COUPON_COMBO: Int = 2

    /**
     * 3:任务
     */
    val TASK: Int = 3

    /**
     * 4:trail cash、联营任务、移动分销、旧运营营销位
     */
    val OLD_MARKETING_CENTER: Int = 4
}
