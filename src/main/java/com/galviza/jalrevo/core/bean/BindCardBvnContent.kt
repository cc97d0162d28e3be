/*
 * Holds a tip text, its highlighted part and the pageType it applies to, all nullable and mutable.
 */
package com.galviza.jalrevo.core.bean

class BindCardBvnContent {
    /**
     * 文案
     */
    @JvmField
    var bindCardTips: String? = null

    /**
     * 高亮文案
     */
    @JvmField
    var highLightBindCardTips: String? = null

    /**
     * 绑卡页面对应的权益类型 {@link BindCardSource}
     */
    @JvmField
    var pageType: Int? = null
}
