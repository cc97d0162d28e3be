package com.galviza.jalrevo.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.blankj.utilcode.util.ActivityUtils as StackUtils

/**
 * Activity 栈与跳转工具。栈由 utilcode 的 Activity 生命周期记录维护，
 * 列表中第一个是最上层的 Activity。
 */
object ActivityUtils {

    @JvmStatic
    fun getTopActivity(): Activity? = StackUtils.getTopActivity()

    @JvmStatic
    fun getActivityList(): List<Activity> = StackUtils.getActivityList()

    @JvmStatic
    fun isActivityExistsInStack(clz: Class<*>?): Boolean =
        getActivityList().any { it.javaClass == clz }

    /**
     * 按类名查找栈中最上层的该类 Activity，不存在时返回 null。
     */
    @JvmStatic
    fun isActivityExistsInStack(className: String?): Activity? {
        if (className.isNullOrEmpty()) return null
        return getActivityList().firstOrNull { it.javaClass.name == className }
    }

    /**
     * 栈中位于 activity 下面的那个 Activity，即打开它的页面。
     */
    @JvmStatic
    fun getParentActivity(activity: Activity?): Activity? {
        if (activity == null) return null
        val list = getActivityList()
        val index = list.indexOf(activity)
        return if (index >= 0 && index + 1 < list.size) list[index + 1] else null
    }

    @JvmStatic
    fun isActivityExists(pkg: String, cls: String): Boolean = StackUtils.isActivityExists(pkg, cls)

    @JvmStatic
    fun startActivity(intent: Intent?): Boolean {
        if (intent == null) return false
        return StackUtils.startActivity(intent)
    }

    @JvmStatic
    fun startActivity(clz: Class<out Activity>) {
        StackUtils.startActivity(clz)
    }

    /**
     * 没有可用的 activity 时改由应用上下文启动。
     */
    @JvmStatic
    fun startActivity(activity: Activity?, intent: Intent?, vararg sharedElements: View): Boolean {
        if (intent == null) return false
        if (activity == null || !isValidActivityContext(activity)) {
            return StackUtils.startActivity(intent)
        }
        StackUtils.startActivity(activity, intent, *sharedElements)
        return true
    }

    @JvmStatic
    fun finishActivity(clz: Class<out Activity>) {
        StackUtils.finishActivity(clz)
    }

    @JvmStatic
    fun finishActivity(activity: Activity?, isLoadAnim: Boolean) {
        if (activity == null) return
        StackUtils.finishActivity(activity, isLoadAnim)
    }

    @JvmStatic
    fun finishToActivity(activity: Activity?, isIncludeSelf: Boolean): Boolean {
        if (activity == null) return false
        return StackUtils.finishToActivity(activity, isIncludeSelf)
    }

    @JvmStatic
    fun finishToActivity(clz: Class<out Activity>?, isIncludeSelf: Boolean): Boolean {
        if (clz == null) return false
        return StackUtils.finishToActivity(clz, isIncludeSelf)
    }

    @JvmStatic
    fun finishOtherActivities(clz: Class<out Activity>) {
        StackUtils.finishOtherActivities(clz)
    }

    @JvmStatic
    fun finishAllActivities() {
        StackUtils.finishAllActivities()
    }

    @JvmStatic
    fun finishAllActivities(enterAnim: Int, exitAnim: Int) {
        StackUtils.finishAllActivities(enterAnim, exitAnim)
    }

    @JvmStatic
    fun finishAllActivitiesExceptNewest() {
        StackUtils.finishAllActivitiesExceptNewest()
    }

    /**
     * context 能找到一个未结束、未销毁的 Activity 时为 true。
     */
    @JvmStatic
    fun isValidActivityContext(context: Context?): Boolean {
        val activity = findActivity(context) ?: return false
        return !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun isActivityAlive(context: Context?): Boolean = isValidActivityContext(context)

    @JvmStatic
    fun isActivityAvailable(context: Context?): Boolean = isValidActivityContext(context)

    /**
     * Glide 不能用于已结束的 Activity；非 Activity 的上下文（如 Application）可以使用。
     */
    @JvmStatic
    fun isValidGlideContext(context: Context?): Boolean {
        if (context == null) return false
        val activity = findActivity(context) ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    /**
     * 请求把桌面快捷方式固定到桌面，点击后以 action 打开启动页。
     * 桌面不支持固定快捷方式时返回 false。
     */
    @JvmStatic
    fun createPinShortcuts(
        activity: Activity,
        shortcutId: String,
        shortLabel: String,
        iconResId: Int,
        action: String
    ): Boolean {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) return false
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            ?: Intent().setPackage(activity.packageName)
        launchIntent.action = action
        val shortcut = ShortcutInfoCompat.Builder(activity, shortcutId)
            .setShortLabel(shortLabel)
            .setLongLabel(shortLabel)
            .setIcon(IconCompat.createWithResource(activity, iconResId))
            .setIntent(launchIntent)
            .build()
        return ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null)
    }

    private fun findActivity(context: Context?): Activity? {
        var current = context
        while (current != null) {
            if (current is Activity) return current
            current = if (current is ContextWrapper) current.baseContext else null
        }
        return null
    }
}
