/*
 * Holds the list of recent benefit claims, null until assigned.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class PremiumBenefitsRewardNoticeBean {

    /**
     * 最近领取详情
     */
    @JvmField var benefitClaimVOList: MutableList<PremiumBenefitsRewardNoticeItemBean>? = null
}
