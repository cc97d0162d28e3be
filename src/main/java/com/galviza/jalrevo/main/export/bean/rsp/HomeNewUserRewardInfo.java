/*
 * Groups four home-screen payloads in one object, each typed by its own response bean: the
 * marketing card, the coupon area, the special tasks and the product recommendations.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class HomeNewUserRewardInfo {
    /**
     * 主营销活动卡片
     */
    public HomeRewardsCenterRsp marketingCenterListBaseDTO;

    /**
     * 优惠券卡
     */
    public HomeCouponAreaRsp couponAreaVO;

    public HomeRewardTasksRsp getSpecialTaskRes;

    /**
     * app产品推荐
     */
    public HomeWealthProductRsp appProductRecommendationsRes;



}
