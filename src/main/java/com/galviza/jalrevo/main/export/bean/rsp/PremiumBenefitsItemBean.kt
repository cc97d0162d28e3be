/*
 * Holds one membership benefit for display: image, texts, claim status, labels, business code and
 * the link opened on Android, all nullable and starting as null.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class PremiumBenefitsItemBean {
    /**
     * 会员权益的背景图片
     */
    @JvmField var icon: String? = null

    /**
     * 会员权益的名称
     */
    @JvmField var subtitle: String? = null

    /**
     * 会员权益的描述说明
     */
    @JvmField var title: String? = null

    /**
     * 会员权益的领取状态
     */
    @JvmField var benefitStatus: Int? = null

    /**
     * 会员权益的标识
     */
    @JvmField var label: String? = null

    /**
     * 会员权益的跳转链接
     */
    @JvmField var rewardAndroidLink: String? = null

    /**
     * 会员权益的标识
     */
    @JvmField var businessCode:String? = null

}
