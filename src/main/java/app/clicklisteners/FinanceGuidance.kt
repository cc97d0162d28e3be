/*
 * Decides from stored preferences whether the daily finance popup may show. It is blocked if it
 * already showed today, and allowed only while fewer than three showings are counted in the
 * current seven-day window. This object only reads the last-day key and only resets the count; it
 * never writes the day or raises the count.
 */
package app.clicklisteners

import com.galviza.jalrevo.util.SPUtils
import java.text.SimpleDateFormat

object FinanceGuidance {
    
    /**
     * 检查是否可以显示每日弹窗
     */
    fun canShowFinanceGuidance(): Boolean {
        val todayString = todayString()
        val lastShowDay = SPUtils.get()
            .getString("finance_guidance_last_day", "")
        
        if (lastShowDay == todayString) {
            return false
        }

        val now = System.currentTimeMillis()
        val weekStart = SPUtils.get().getLong("finance_guidance_week_start", 0L)
        var weekCount = SPUtils.get().getInt("finance_guidance_week_count", 0)
        // Start a new weekly window when none exists or the current one is a week old
        if (weekStart == 0L || now - weekStart >= 604800000L) {
            SPUtils.get().put("finance_guidance_week_start", now)
            SPUtils.get().put("finance_guidance_week_count", 0)
            weekCount = 0
        }
        // For example, a stored count of 3 returns false until the window is a week old and the
        // count resets to 0.
        return weekCount < 3
    }
    
    /**
     * 获取今天的日期字符串
     */
    fun todayString(): String {
        // 返回今天的日期，格式：yyyy-MM-dd
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // With no locale or zone given, the date string follows the device defaults.
        return dateFormat.format(System.currentTimeMillis())
    }
}
