/*
 * Groups the benefit list with the trial VIP card and VIP card details; each part stays null until
 * set.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class PremiumBenefitsRewardBean {
    /**
     * 会员权益列表
     */
    @JvmField var benefitVOList: MutableList<PremiumBenefitsItemBean>? = null

    /**
     * 领取试用VIP卡信息
     */
    @JvmField var rewardTrialVipDTO: RewardTrialVipBean? = null

    /**
     * 领取VIP卡信息
     */
    @JvmField var rewardVipCardDTO: RewardVipCardBean? = null
}
