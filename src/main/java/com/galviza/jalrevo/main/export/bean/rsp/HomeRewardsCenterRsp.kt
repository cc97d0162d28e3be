/*
 * Home rewards center payload: marketing entries, product recommendations, two task blocks and a
 * common config, each nullable and starting as null.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class HomeRewardsCenterRsp {
    @JvmField
    var marketingCenterList: List<HomeRewardsCenterInfo>? = null

    @JvmField
    var queryAppProductRecommendationsRes: HomeWealthProductRsp? = null

    @JvmField
    var taskV2DTO: HomeRewardTasksRsp? = null

    @JvmField
    var taskCenterDTO: HomeTaskCenterRsp? = null

    @JvmField
    var oldMarketingCenterCommonInfoDto: HomeRewardsCenterConfig? = null
}
