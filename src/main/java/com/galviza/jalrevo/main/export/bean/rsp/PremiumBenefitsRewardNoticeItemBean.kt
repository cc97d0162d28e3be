/*
 * Holds two claim descriptions: one for the trial VIP, one for the VIP card.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class PremiumBenefitsRewardNoticeItemBean {

    /**
     * 试用VIP领取情况描述
     */
    @JvmField var preClaimContent: String? = null

    /**
     * VIP卡领取情况描述
     */
    @JvmField var lastClaimContent: String? = null
}
