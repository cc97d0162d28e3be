/*
 * Holds a membership card's text, two logos and a status code, all null until assigned.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class RewardVipCardBean {
    //文案
    @JvmField
    var text: String? = null

    // logo
    @JvmField
    var logo: String? = null

    // 等级logo
    @JvmField
    var levelLogo: String? = null

    // 会员状态
    @JvmField
    var memberStatus: Int? = null
}
