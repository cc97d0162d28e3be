/*
 * Decides whether one locally configured notification may be shown right now. checkCanShow reads
 * the clock once and checks, in order, the start/end window, then the required login state against
 * BaseApplication.hasLogin(), then the optional weekday and month-day lists. The first failing
 * check logs its reason and returns false.
 */
package com.galviza.jalrevo.core.bean.rsp

import android.util.Log
import logging.Logger2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.PushMessage
import java.util.Calendar
import kotlin.jvm.JvmField

class LocalNotificationConfigItem(
    private val isLogin: Boolean,
    private val weekShowList: List<Int>,
    private val monthShowList: List<Int>,
    private val startDate: Long,
    private val endTime: Long,
    @JvmField val pushCode: String?,
    @JvmField val pushMessage: PushMessage
) {

    fun checkCanShow(): Boolean {
        val now = System.currentTimeMillis()

        Logger2.log(
                "LocalNotification", Log.DEBUG,
                "checkCanShow: $pushCode isLogin:$isLogin ${pushMessage.content}"
        )

        // The window is inclusive at both ends and needs startDate strictly before endTime, so
        // equal or reversed bounds reject every time. For example, with start 1000 and end 2000,
        // now 2000 passes and 2001 fails.
        if (startDate < endTime && now >= startDate && now <= endTime) {

            if (isLogin != BaseApplication.hasLogin()) {
                Logger2.log(
                        "LocalNotification", Log.DEBUG,
                        "checkCanShow: not right login state $pushCode $isLogin"
                )
                return false
            }
            val c = Calendar.getInstance()
            c.timeInMillis = now

            // Empty lists mean no day restriction. Otherwise a match in either list is enough:
            // weekShowList [2] or monthShowList [15] passes on any Monday or on the 15th.
            if (weekShowList.isNotEmpty() || monthShowList.isNotEmpty()) {
                val week = c[Calendar.DAY_OF_WEEK]
                val month = c[Calendar.DAY_OF_MONTH]

                //星期天是1、星期六是7
                for (item in weekShowList) {
                    if (week == item) {
                        return true
                    }
                }
                //今月1号是1
                for (item in monthShowList) {
                    if (month == item) {
                        return true
                    }
                }

                Logger2.log(
                        "LocalNotification", Log.DEBUG,
                        "checkCanShow: not right week/month $pushCode"
                )
                return false
            }

            return true
        } else {
            Logger2.log(
                    "LocalNotification", Log.DEBUG,
                    "checkCanShow: not right time $pushCode start:$startDate now:$now end:$endTime"
            )
            return false
        }
    }
}
