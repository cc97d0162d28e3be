/*
 * Groups a nullable list of WelcomeCouponBean entries with a top picture and a back title, all
 * fixed at construction.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class WelcomeCouponData {
    constructor(configs: List<WelcomeCouponBean>?, topPic: String?, backTitle: String?) {
        this.configs = configs
        this.topPic = topPic
        this.backTitle = backTitle
    }

    @JvmField
    val configs: List<WelcomeCouponBean>?
    @JvmField
    val topPic: String?
    @JvmField
    val backTitle: String?
}
