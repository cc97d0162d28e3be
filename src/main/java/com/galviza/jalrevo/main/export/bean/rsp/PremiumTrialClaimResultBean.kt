/*
 * Holds a claim outcome: a flag that starts false and its message.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class PremiumTrialClaimResultBean {
    /**
     * 是否领取成功
     */
    @JvmField var claimEnable = false

    /**
     * 领取成功或失败的描述
     */
    @JvmField var claimMsg: String? = null
}
