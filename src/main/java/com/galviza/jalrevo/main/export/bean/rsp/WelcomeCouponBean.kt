/*
 * Immutable holder for one welcome coupon entry's texts, link and ranking values. @JvmField
 * exposes each value as a public Java field instead of a getter.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class WelcomeCouponBean {
    constructor(title: String?, description: String?, button: String?, reward: String?, androidUrl: String?, hot: Int, priority: Int?) {
        this.title = title
        this.description = description
        this.button = button
        this.reward = reward
        this.androidUrl = androidUrl
        this.hot = hot
        this.priority = priority
    }

    @JvmField
    val title: String?
    @JvmField
    val description: String?
    @JvmField
    val button: String?
    @JvmField
    val reward: String?
    @JvmField
    val androidUrl: String?
    @JvmField
    val hot: Int
    /**
     * Unlike hot, which is a plain Int, priority may be null.
     */
    @JvmField
    val priority: Int?
}
