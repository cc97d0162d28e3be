package com.galviza.jalrevo.core.bean

/**
 * 写入系统日历的事件
 */
class CalendarEvent {

    /**
     * flag 为 0 时由 App 插入日历；时间为毫秒时间戳，0 表示未设置。
     */
    class CalendarBean {
        @JvmField
        var flag: Int = 0
        @JvmField
        var title: String? = null
        @JvmField
        var description: String? = null
        @JvmField
        var beginTimeMillis: Long = 0
        @JvmField
        var endTimeMillis: Long = 0
    }
}
