package com.galviza.jalrevo.main.export.bean.rsp

// 提供经验金信息查询回参
class ExperienceInfoRsp(

    // 昨日收益
    val experienceGoldYesterdayIncome: Long = 0,
    // 当前经验金余额
    val experienceGoldBalance: Long = 0,
    // 未领取经验金
    val experienceGoldUnclaimed: Long = 0,
    // 经验金功能是否开启
    val experienceGoldIsOpen: Boolean = false,
    // 经验金开关状态
    val experienceGoldStatus: Int ,
    // 金币活动是否开启
    val activityIsOpen: Boolean = false,
    // 金币通知Banner的前往连接
    val experienceGoldBanner: String = "",
    // 经验金展示类型
    val experienceGoldShowType: Int

)
