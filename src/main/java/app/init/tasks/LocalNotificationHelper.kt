/*
 * Decides whether to post a periodic local notification from a JSON config kept in preferences,
 * and posts it. showPeriodLocalNotification checks, in order, that the app is not in the
 * foreground, that the config is present and parses, that the time is inside the hour window with
 * a positive daily cap, and that today's count and the gap since the last show allow it. forceShow
 * skips every check except the config ones. It then picks the next showable item round-robin and
 * stores the time, count and index in preferences.
 */
package app.init.tasks

import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import app.common.prefs.AppUtils2 as AppUtils
import logging.Logger2
import app.notify.NotificationHelper
import session.AppStateHolder
import app.util.ThreadUtils
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.rsp.LocalNotificationConfigItem
import com.galviza.jalrevo.core.bean.rsp.LocalNotificationConfigRsp
import com.galviza.jalrevo.util.TimeUtils
import java.util.Calendar

/**
 * 本地通知帮助类
 */
object LocalNotificationHelper {

    private const val TAG = "LocalNotification"

    private fun isAllowShow(rsp: LocalNotificationConfigRsp): Boolean {
        // A window whose start is not before its end never shows, so an overnight window such as
        // 22 to 6 is always refused.
        if (rsp.startHour >= rsp.endHour) return false
        val curr = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = curr
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // Milliseconds since local midnight, compared with startHour and endHour converted to
        // milliseconds. For example, 09:30 gives 34,200,000.
        val time = curr - calendar.timeInMillis
        Logger2.log(TAG, 3, "isAllowShow: start:${rsp.startHour} ${time} end:${rsp.endHour} ")
        // Both bounds are inclusive: with endHour 21, 21:00:00.000 passes but 21:00:00.001 does
        // not.
        return time >= rsp.startHour * 3_600_000L && time <= rsp.endHour * 3_600_000L
    }


    /**
     * 延迟展示本地通知
     *
     */
    fun delayShowPeriodLocalNotification(delayTime: Int) {
        ThreadUtils.executeTask(ShowPeriodNotificationTask(), delayTime)
    }


    /**
     * 显示周期性本地通知
     */
    fun showPeriodLocalNotification(forceShow: Boolean = false) {
        // A positive mCnt is logged as foreground; from there only forceShow continues.
        if (AppStateHolder.getInstance().mCnt > 0) {
            Logger2.log(TAG, 3, "showPeriodLocalNotification: forground")
            if (!forceShow) return
        }
        val config = AppUtils.getStringPref("local_sp_local_notification_config_v2")
        if (TextUtils.isEmpty(config)) {
            Logger2.log(TAG, 3, "showPeriodLocalNotification: empty config")
            return
        }
        // A missing or unparseable config stops here even with forceShow.
        val local = ScreenHelpers.parseJson(LocalNotificationConfigRsp::class.java, config)
        if (local == null) {
            return
        }


        if (!isAllowShow(local) || local.preNumDay <= 0) {
            Logger2.log(TAG, 3, "showPeriodLocalNotification: not allow time ${local.preNumDay}")
            if (!forceShow) return
        }

        var lastShowTime =
            AppUtils.getLongPref(0, "local_sp_last_show_local_notification")
        var showCount = AppUtils.getIntPref(0, "local_sp_show_local_notification_count")
        //不是同一天，直接显示
        if (!TimeUtils.isToday(lastShowTime)) {
            showCount = 0
        } else {
            //超过最大展示次数
            if (showCount >= local.preNumDay) {
                Logger2.log(TAG, 3, "showPeriodLocalNotification: reach max show today")
                if (!forceShow) return
            }
            Logger2.log(TAG, 3, "showPeriodLocalNotification: timeInterval ${local.timeInterval}")
            //跟上一次想隔太近
            if (lastShowTime + local.timeInterval > System.currentTimeMillis()) {
                Logger2.log(TAG, 3, "showPeriodLocalNotification: too often")
                if (!forceShow) return
            }
        }

        var item: LocalNotificationConfigItem? = null
        if (!local.pushDTOList.isNullOrEmpty()) {
            // Tries each item at most once, starting after the stored index and wrapping to 0;
            // with 3 items and stored index 2, it tries 0, 1, 2. The last index tried is saved, so
            // the next call starts after the chosen item.
            var i = (local.pushDTOList?.size ?: 0)
            var curIdx = AppUtils.getIntPref(0, "local_sp_local_notification_index_v2")
            while (i > 0) {
                // 超出范围循环
                curIdx++
                if (curIdx < 0 || curIdx >= local.pushDTOList!!.size) {
                    curIdx = 0
                }
                val pushItem = local.pushDTOList!![curIdx]
                if (pushItem.checkCanShow()) {
                    item = pushItem
                    break
                }
                i--
            }
            AppUtils.putIntPref(curIdx, "local_sp_local_notification_index_v2")
        }

        if (item != null && item.pushMessage != null) {
            Logger2.log(TAG, 3, "showPeriodLocalNotification: ${item.pushCode}")
            val cnt = NotificationHelper.lastNotifyId
            // A fixed id of 2 means each local notification replaces the previous one. The id and
            // message id are set on the parsed item, not on the stored JSON.
            item.pushMessage.notifyId = 2
            item.pushMessage.content.fcmMessageId = "Local Notification"
            val context = BaseApplication.getContext()
            val notification = NotificationHelper.createNotification(context, item.pushMessage)
            if (notification != null) {
                try {
                    NotificationManagerCompat.from(context.applicationContext)
                        .notify(item.pushMessage.notifyId, notification)
                } catch (e: Exception) {
                    Logger2.e("NotificationUtils", "showNotification: ", e)
                }
            }
            // Time and count are recorded whenever an item was chosen, whether or not building or
            // posting the notification succeeded.
            lastShowTime = System.currentTimeMillis()
            showCount += 1
            AppUtils.putLongPref(lastShowTime, "local_sp_last_show_local_notification")
            AppUtils.putIntPref(showCount, "local_sp_show_local_notification_count")
            //累加计数
        }
    }

}
