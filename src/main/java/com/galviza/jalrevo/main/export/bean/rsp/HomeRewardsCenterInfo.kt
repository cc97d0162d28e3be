package com.galviza.jalrevo.main.export.bean.rsp

class HomeRewardsCenterInfo {
    var coupon: HomeRewardsCoupon? = null // 单张卡券
        private set
    var couponCombo: HomeRewardsCouponCombo? = null // 卡券套餐
        private set
    var oldDto: RewardsInfo? = null // trail cash、联营任务、移动分销、旧运营营销位
        private set
    /**
     * Compare this with HomeRewardsCenterShowType. The private setters keep other classes from
     * changing it.
     */
    var showType //1:单张卡券 2:卡券套餐 3:任务 4:trail cash、联营任务、移动分销、旧运营营销位
            : Int? = null
        private set
}
