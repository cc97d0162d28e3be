/*
 * Opens the system calendar's insert-event screen prefilled from a CalendarBean; it does not write
 * to the calendar provider directly. Missing begin and end times are filled in on the bean itself
 * before the intent is built, so the caller's object is changed as a side effect. Any failure,
 * such as no activity being able to handle the intent, is caught and logged.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.text.TextUtils
import com.galviza.jalrevo.core.bean.CalendarEvent
import java.util.Calendar
import logging.Logger2

object CalendarUtils {
    
    @JvmStatic
    fun insertEvent(
        context: Context?,
        event: CalendarEvent.CalendarBean
    ) {
        try {
            // 先设置开始和结束时间
            if (event.beginTimeMillis == 0L) {
                val mCalendar = Calendar.getInstance()
                event.beginTimeMillis = mCalendar.timeInMillis
            }
            if (event.endTimeMillis == 0L) {
                // The default length is 30 minutes: 30 * 60 * 1000 = 1,800,000 ms added to the
                // begin time, which may itself have just been filled in.
                event.endTimeMillis = event.beginTimeMillis + 30 * 60 * 1000
            }
            val intent = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            val title = event.title
            val description = event.description
            intent.putExtra(CalendarContract.Events.TITLE, title)
            intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, "JalreVo")
            //事件的开始时间
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, event.beginTimeMillis)
            //用于指示日历事件是否占用一整天，而不是具体的时间段
            intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
            //用于指示是否设置了提醒
            intent.putExtra(CalendarContract.Events.HAS_ALARM, true)
            //事件的结束时间
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, event.endTimeMillis)
            //minutes - 提前多少分钟提醒 Integer
            intent.putExtra(CalendarContract.Reminders.MINUTES, 10)

            // 事件的重复规则
            val rRule: String? = null
            if (!TextUtils.isEmpty(rRule)) {
                intent.putExtra(CalendarContract.Events.RRULE, rRule)
            }

            // 以新任务栈启动日历页面
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With a null context nothing is launched and nothing is logged.
            context?.startActivity(intent)
        } catch (e: Exception) {
            Logger2.e("CalendarUtils", "insert: ", e)
        }
    }
}
