package viewutil

import android.os.SystemClock
import android.view.View

/**
 * 点击工具：批量设置点击监听、防重复点击
 */
object ClickUtils {

    /**
     * 两次点击间隔小于该值（毫秒）时视为重复点击
     */
    private const val MIN_CLICK_INTERVAL = 500L

    @Volatile
    private var lastClickTime = 0L

    /**
     * 给每个非空的 view 设置同一个监听
     */
    @JvmStatic
    fun setClickListeners(listener: View.OnClickListener?, vararg views: View?) {
        for (view in views) {
            view?.setOnClickListener(listener)
        }
    }

    /**
     * 同一组 view 共用一个防重复点击的监听：上次点击后 MIN_CLICK_INTERVAL 内的点击被忽略
     */
    @JvmStatic
    fun setDebouncedClickListener(listener: View.OnClickListener, vararg views: View?) {
        val debounced = object : View.OnClickListener {
            private var last = 0L

            override fun onClick(v: View) {
                val now = SystemClock.elapsedRealtime()
                if (now - last < MIN_CLICK_INTERVAL) {
                    return
                }
                last = now
                listener.onClick(v)
            }
        }
        setClickListeners(debounced, *views)
    }

    /**
     * 距上次记录的点击不足 MIN_CLICK_INTERVAL 时返回 true；否则记下本次时间并返回 false
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
