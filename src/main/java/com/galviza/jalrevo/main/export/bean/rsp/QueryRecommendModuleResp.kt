/*
 * Describes one recommended content item. The no-argument constructor leaves every field null, so
 * values are filled in by assignment afterwards.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class QueryRecommendModuleResp {
    @JvmField
    var contentId: Int? = null // 内容id

    /**
     * isShow is a nullable Boolean, so callers must handle null separately from true and false.
     */
    @JvmField
    var isShow: Boolean? = null // 是否展示

    @JvmField
    var contentTitle: String? = null // 标题

    @JvmField
    var contentSubtitle: String? = null // 子标题

    @JvmField
    var buttonContent: String? = null // 按钮文案

    @JvmField
    var backgroundUrl: String? = null // 背景图

    @JvmField
    var contentName: String? = null // 名称

    @JvmField
    var keyContent: String? = null // 核心内容

    @JvmField
    var topPicUrl: String? = null // 头图URL

    @JvmField
    var topPicDarkModeUr: String? = null // 深色模式下URL

    @JvmField
    var androidUrl: String? = null // Android跳转URL

    @JvmField
    var contentTagList: List<String>? = null // 标签
}
