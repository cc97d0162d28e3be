/*
 * Holds one tracking entry with a city, a description in two languages, a status and a time, all
 * as non-null read-only strings; Kotlin callers must supply every value.
 */
package com.galviza.jalrevo.core.bean

class ExpressageInfoBean(
        /**
         * 城市
         */
        @JvmField
        val city: String,

        /**
         * 描述
         */
        @JvmField
        val message: String,

        /**
         * 英文描述
         */
        @JvmField
        val messageEng: String,

        /**
         * 状态：英文表示
         */
        @JvmField
        val status: String,
        /**
         * 时间
         */
        @JvmField
        val time: String
)
