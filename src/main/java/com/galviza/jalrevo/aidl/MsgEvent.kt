/*
 * Fixed integer codes, 100 through 104, that tag message events; each is a distinct compile-time
 * constant.
 */
package com.galviza.jalrevo.aidl

object MsgEvent {
    /**
     * 刷新token
     */
    const val MSG_EVENT_REFRESH_TOKEN = 100

    const val MSG_EVENT_MESSAGE_RECEIVED_NOTIFICATION = 101

    const val MSG_EVENT_MESSAGE_RECEIVED_DATA = 102

    /**
     * 关闭前台服务
     */
    const val MSG_EVENT_STOP_FOREGROUND = 103

    /**
     * 取消通知栏
     */
    const val MSG_EVENT_CANCEL_ALL_NOTIFICATION = 104
}
