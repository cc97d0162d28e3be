/*
 * Describes one display entry with light and dark text, an icon, a transType, a target url and an
 * unread count; every field is nullable and read-only after construction.
 */
package com.galviza.jalrevo.core.bean

class CorePointInfoBean(
        /**
         * 文案
         */
        @JvmField val content: String?,

        @JvmField val darkContent: String?,
        /**
         * 背景图片
         */
        @JvmField val icon: String?,
        /**
         * 业务ID/类型
         */
        @JvmField val transType: String?,
        /**
         * 跳转链接
         */
        @JvmField val url: String?,

        /**
         * 小红点
         */
        @JvmField val unreadCnt: Int?
)
