/*
 * Describes a jump target by path, type and params, all read-only; androidLink alone is mutable
 * and defaults to null when omitted.
 */
package com.galviza.jalrevo.core.bean

class JumpLinkInfo(
        /**
         * 首页、发票、钱包功能、借款等
         */
        @JvmField
        val jumpPath: String?,

        /**
         * 0-app内嵌h5，1-appnative页面，2-系统浏览器，3-app内嵌h5保存图片，
         *
         * 相当于点击权益按钮
         */
        @JvmField
        val jumpType: String?,

        /**
         * 连接内部拼接的参数
         */
        @JvmField
        val jumpParams: String?,
        @JvmField
        var androidLink: String? = null
)
