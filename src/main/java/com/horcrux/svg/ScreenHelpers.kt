package com.horcrux.svg

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.HandlerWrapper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.data.local.dao.AdDao
import com.galviza.adsdk.data.local.database.AdDatabase
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.blankj.utilcode.util.SpanUtils
import com.mikepenz.iconics.IconicsDrawable
import common.DiskCache
import java.util.Calendar

/**
 * Small helpers shared by many screens: span building, the string disk cache, route building,
 * style configs and toast dialogs. Arguments named expression are the source text that a
 * failed null check reports, as in "inflate(...) must not be null".
 */
object ScreenHelpers {

    /** Linear interpolation: [start] + ([end] - [from]) * [fraction]. */
    @JvmStatic
    fun lerp(end: Float, from: Float, fraction: Float, start: Float): Float {
        return (end - from) * fraction + start
    }

    /** Sets two calendar fields and returns the resulting time in milliseconds. */
    @JvmStatic
    fun setFieldsAndGetMillis(calendar: Calendar, field1: Int, value1: Int, field2: Int, value2: Int): Long {
        calendar.set(field1, value1)
        calendar.set(field2, value2)
        return calendar.timeInMillis
    }

    /** Inflates a dialog layout and makes it the dialog's content view. */
    @JvmStatic
    fun inflateContentView(inflater: LayoutInflater, layoutId: Int, root: ViewGroup?, expression: String, dialog: Dialog): View {
        val view: View = checkResult(inflater.inflate(layoutId, root), expression)
        dialog.setContentView(view)
        return view
    }

    @JvmStatic
    fun buildRouteWithInt(value: Int, path: String, key: String): Postcard {
        return ARouter.getInstance().build(path).withInt(key, value)
    }

    @JvmStatic
    fun adDao(): AdDao {
        return AdDatabase.getInstance(AdManager.get().app).adDao()
    }

    @JvmStatic
    fun newBgStyle(bgColor: String): BaseStyleConfig {
        val config = BaseStyleConfig()
        config.bgColor = bgColor
        return config
    }

    @JvmStatic
    fun newTextStyle(textColor: String): TextStyleConfig {
        val config = TextStyleConfig()
        config.textColor = textColor
        return config
    }

    @JvmStatic
    fun newTextStyle(textColor: String, textSize: Float): TextStyleConfig {
        val config = TextStyleConfig()
        config.textColor = textColor
        config.textSize = textSize
        return config
    }

    /** Colours the segment appended last with [colorRes], then appends [text]. */
    @JvmStatic
    fun colorLastAndAppend(context: Context, colorRes: Int, span: SpanUtils, text: CharSequence): SpanUtils {
        return span.setForegroundColor(ContextCompat.getColor(context, colorRes)).append(text)
    }

    @JvmStatic
    fun newSpan(text: CharSequence): SpanUtils {
        return SpanUtils().append(text)
    }

    /** Appends [prefix] and [text] to [span] as one segment. */
    @JvmStatic
    fun appendJoined(prefix: String?, text: String?, span: SpanUtils): SpanUtils {
        return span.append("$prefix$text")
    }

    /** Parses [json] as [clazz]; null when the text is null, empty or not valid for the class. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> parseJson(clazz: Class<T>, json: String?): T? {
        return HandlerWrapper.getInstance().fromJson(json, clazz) as T?
    }

    /** Navigates to [path] and returns what the route gives, which must not be null. */
    @JvmStatic
    fun navigateNonNull(path: String, nullMessage: String): Any {
        return ARouter.getInstance().build(path).navigation() ?: throw NullPointerException(nullMessage)
    }

    /** The cached string for [key], or null when it is absent or has expired. */
    @JvmStatic
    fun readCachedString(key: String?): String? {
        return DiskCache.with(BaseApplication.getInstance()).getAsString(key)
    }

    @JvmStatic
    fun concatBoolean(text: String?, value: Boolean): String {
        return "$text$value"
    }

    /** Formats with the first [count] entries of [args]. */
    @JvmStatic
    fun formatFirstArgs(args: Array<Any?>, count: Int, format: String, expression: String): String {
        return checkResult(java.lang.String.format(format, *args.copyOf(count)), expression)
    }

    /** Caches [value] under [key] for [lifetimeSeconds] seconds. */
    @JvmStatic
    fun cacheString(lifetimeSeconds: Int, key: String?, value: String?) {
        DiskCache.with(BaseApplication.getInstance()).put(key, value, lifetimeSeconds)
    }

    /** Sets the drawable icon, keeps the layout's background and shows the toast for [durationMs]. */
    @JvmStatic
    fun showToastWithIcon(dialog: ToastDialog, icon: IconicsDrawable?, toast: ToastDialog, durationMs: Long) {
        ToastDialog.applyIcon(dialog, icon)
        ToastDialog.clearBackground(toast)
        toast.show(durationMs)
    }

    /** Sets message, title and icon resource; an icon of 0 shows no resource icon. */
    @JvmStatic
    fun setToastContent(dialog: ToastDialog, message: String?, title: String?, toast: ToastDialog, iconRes: Int) {
        dialog.setMessage(message)
        dialog.setTitle(title)
        ToastDialog.applyIcon(toast, iconRes)
    }

    @JvmStatic
    fun navigateWithString(path: String, key: String, value: String?) {
        ARouter.getInstance().build(path).withString(key, value).navigation()
    }

    @JvmStatic
    fun setJoinedText(prefix: String?, value: String?, suffix: String?, textView: TextView) {
        textView.text = "$prefix$value$suffix"
    }

    private fun <T> checkResult(value: T?, expression: String): T {
        return value ?: throw NullPointerException("$expression must not be null")
    }
}
