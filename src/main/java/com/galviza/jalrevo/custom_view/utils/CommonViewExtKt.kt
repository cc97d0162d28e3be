/*
 * View helpers, exposed to Java as CommonViewExtKt, for resolving color resources and hex strings,
 * dp conversion, setting text with the cursor at the end, live-formatting an account number into
 * space-separated groups, English weekday and ordinal labels from epoch milliseconds, and showing
 * a Balloon tooltip. Most helpers are stateless; the account formatter may replace the EditText's
 * input filters and rewrites its text and cursor.
 */
@file:JvmName("CommonViewExtKt")

package com.galviza.jalrevo.custom_view.utils

import unit.EventPoster
import logging.Logger2
import com.blankj.utilcode.util.Utils
import app.deviceinfo.StyleConfigApplier
import app.theme.ColorRes2
import com.skydoves.balloon.ArrowPositionRules as ArrowAlignment
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.Balloon.Builder as BalloonBuilder
import com.skydoves.balloon.showAlignBottom
import com.skydoves.balloon.showAlignTop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.skydoves.balloon.Balloon
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.input.MaxLengthFilter
import com.galviza.jalrevo.util.ScreenUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Int.colorInt(context: Context?): Int {
    // A null context falls back to the application context.
    return ContextCompat.getColor(context ?: Utils.getApp(), this)
}

/**
 * Named colorIntOf on the JVM because Int.colorInt compiles to the same colorInt(int, Context)
 * signature; the dpOf names below avoid the same clash.
 */
@JvmName("colorIntOf")
fun colorInt(@ColorRes colorRes: Int, context: Context?): Int = colorRes.colorInt(context)

/** [value] dp in pixels, the call form of [Int.getDp]. */
@JvmName("dpOf")
fun getDp(value: Int): Int = value.getDp()

/** [value] dp in pixels, the call form of [Float.getDp]. */
@JvmName("dpOf")
fun getDp(value: Float): Int = value.getDp()

val Float.dp: Int
    get() {
        return ScreenUtils.dip2px(this)
    }

/**
 * A valid #RGB or #RRGGBB string goes to StyleConfigApplier.parseHexColor, and anything else
 * resolves defaultColor. Any exception, even one from resolving defaultColor, falls back to
 * ColorRes2.ppColorTextNormal.
 */
fun String.hexToColorInt(
    context: Context?,
    @ColorRes defaultColor: Int,
): Int {
    return try {
        if (isValidHexColor()) {
            StyleConfigApplier.parseHexColor(this)
        } else {
            defaultColor.colorInt(context)
        }
    } catch (e: Exception) {
        ColorRes2.ppColorTextNormal.colorInt(context)
    }
}

fun String.isValidHexColor(): Boolean {
    // Only # followed by exactly 6 or 3 hex digits matches: "#abc" does, while "abc" and the
    // 8-digit "#FF1A2B3C" do not.
    val hexPattern = """^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$""".toRegex()
    return hexPattern.matches(this)
}

fun EditText.setTextAndSelection(text: String?) {
    this.setText(text)
    this.setSelection(this.text?.length ?: 0)
}

/**
 * Takes onTextChanged's s, start and before; splitCounts lists the group lengths, e.g. [4, 4, 4,
 * 4] for "1234 5678 9012 3456".
 */
fun EditText.dealInputAccountWithSpace(
    s: CharSequence?,
    start: Int,
    before: Int,
    splitCounts: ArrayList<Int>,
    autoMaxLength: Boolean = true,
) {
    if (s == null) {
        return
    }
    if (autoMaxLength) {
        //拿到maxlength
        var maxlength = 0
        filters.forEach {
            if (it is MaxLengthFilter) {
                maxlength = it.maxLength
            }
        }
        //拿到splitCounts数字加一，最后一个是特殊处理
        var expectMaxLength = splitCounts.sumOf { it } + splitCounts.size - 1
        if (expectMaxLength > 0 && expectMaxLength != maxlength) {
            filters = arrayOf(MaxLengthFilter(expectMaxLength))
        }
    }
    val stringBuilder = StringBuilder()
    for (i in s.indices) {
        //过滤字符
        var needFilter = s[i] == ' '
        var filterIndex = 0
        splitCounts.forEachIndexed { index, value ->
            if (index != splitCounts.size - 1) {
                filterIndex +=
                    (
                        value + (
                            if (index == 0) {
                                0
                            } else {
                                1
                            }
                        )
                    )
                needFilter = if (needFilter && i != filterIndex) {
                    true
                } else {
                    false
                }
            }
        }
        if (needFilter) {
            continue
        }
        stringBuilder.append(s[i])
        var handleSpace = false
        var spaceIndex = 0
        // When the built length reaches a boundary plus its space (5, 10, 15) and the last char
        // isn't a space, a space is inserted before that char, so "12345" becomes "1234 5".
        splitCounts.forEachIndexed { index, value ->
            if (index != splitCounts.size - 1) {
                spaceIndex += (value + 1)
                handleSpace = if (handleSpace || stringBuilder.length == spaceIndex) {
                    true
                } else {
                    false
                }
            }
        }
        if (handleSpace) {
            if (stringBuilder[stringBuilder.length - 1] != ' ') {
                stringBuilder.insert(stringBuilder.length - 1, ' ')
            }
        }
    }
    // setText re-enters the watcher; on that pass the rebuilt text equals s, which ends the
    // recursion.
    if (stringBuilder.toString() != s.toString()) {
        // The cursor starts after the edited char. If a space now sits at start, an insertion
        // (before == 0) moves the cursor one further and a deletion moves it back one; otherwise a
        // one-char deletion moves it back one. Example: typing 5 after "1234" gives start 4, and
        // "1234 5" has a space at 4, so the cursor goes to 6. Out-of-range indexes are caught and
        // logged.
        var index = start + 1
        try {
            if (stringBuilder[start] == ' ') {
                if (before == 0) {
                    index++
                } else {
                    index--
                }
            } else {
                if (before == 1) {
                    index--
                }
            }
            this.setText(stringBuilder.toString())
            this.setSelection(index)
        } catch (e: Exception) {
            Logger2.e("dealInputAccountWithSpace", "onTextChanged: ", e)
        }
    }
}

fun Int.toDayOfWeekByIndex(): String {
    val week =
        listOf(
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday",
            "Friday",
            "Saturday",
            "Sunday",
        )
    // Monday = 1 through Sunday = 7; any other value gives an empty string.
    return if (this in 1 until 8) {
        week[this - 1]
    } else {
        ""
    }
}

fun Long.toDayOfWeek(): String {
    val date = Date(this)
    val format = SimpleDateFormat("EEEE", Locale.ENGLISH)
    val weekName = format.format(date)
    return weekName
}

fun Long.getDayIndexOfWeek(): Int {
    val date = Date(this)
    val cal = Calendar.getInstance()
    cal.time = date
    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting one and mapping Sunday's 0 to
    // 7 gives Monday = 1 through Sunday = 7, the scale toDayOfWeekByIndex reads.
    val day = cal[Calendar.DAY_OF_WEEK] - 1
    return if (day != 0) day else 7
}

fun Int.toDayOfMonthByIndex(): String {
    // 11, 12 and 13 aren't listed, so they get "th", as does any value outside 1 to 31.
    return when (this) {
        1, 21, 31 -> "${this}st"
        2, 22 -> "${this}nd"
        3, 23 -> "${this}rd"
        else -> "${this}th"
    }
}

fun Long.toDayOfMonth(): String {
    val date = Date(this)
    val format = SimpleDateFormat("d", Locale.ENGLISH)
    val weekName = format.format(date)
    // Pattern "d" has no leading zero, so toInt parses it; the suffix rules match
    // toDayOfMonthByIndex.
    val day = weekName.toInt()
    var suffix = "th"
    when (day) {
        1, 21, 31 -> suffix = "st"
        2, 22 -> suffix = "nd"
        3, 23 -> suffix = "rd"
        else -> suffix = "th"
    }
    return "$weekName$suffix"
}

fun Long.getDayIndexOfMonth(): Int {
    val date = Date(this)
    val cal = Calendar.getInstance()
    cal.time = date
    return cal[Calendar.DAY_OF_MONTH]
}

val Int.dp: Int
    get() {
        return ScreenUtils.dip2px(this)
    }

fun Int.string(context: Context?): String {
    return context?.getString(this) ?: ""
}

/**
 * Here the default is a color string; if Color.parseColor rejects it, the exception is caught and
 * #6F7B85 is returned.
 */
fun String.hexToColorInt(
    context: Context?,
    defaultColor: String,
): Int {
    return try {
        if (isValidHexColor()) {
            StyleConfigApplier.parseHexColor(this)
        } else {
            Color.parseColor(defaultColor)
        }
    } catch (e: Exception) {
        Color.parseColor("#6F7B85")
    }
}

/**
 * Shows a Balloon on anchorView and returns it so the caller can dismiss it. textColor and
 * backgroundColor must be color resource IDs, because both go through ContextCompat.getColor. Only
 * the padding is converted from dp here. The default arrowDrawable comes from this view's context,
 * while everything else uses anchorView's.
 */
fun View.showBalloon(
    desc: String,
    lifecycle: LifecycleOwner,
    anchorView: View = this,
    gravity: Int = Gravity.BOTTOM, // 位置
    isWidthPercent: Boolean = true, // 是否宽度百分比模式
    widthRatio: Float = 0.7f, // 宽度占比
    width: Int = Int.MIN_VALUE, // 宽度(dp)
    height: Int = Int.MIN_VALUE, // 高度（dp）
    textColor: Int = ColorRes2.ppColorTextBase, // 文字颜色
    textSize: Float = 15f, // 文字大小
    arrowPositionRules: ArrowAlignment = ArrowAlignment.ALIGN_ANCHOR, // 箭头相对气泡的位置
    arrowSize: Int = 10, // 箭头大小（dp）
    arrowOffset: Int = 0,
    textGravity: Int = Gravity.CENTER_VERTICAL or Gravity.LEFT, // 文字位置
    isVisibleArrow: Boolean = true, // 是否显示箭头
    arrowDrawable: Drawable? =
        ContextCompat.getDrawable(
            context,
            DrawableIds.cv_arrow_drop_up_black_12,
        ), // 箭头drawable
    paddingVertical: Int = 5,
    paddingHorizontal: Int = 5, // dp
    cornerRadius: Float = 8f, // 气泡圆角（dp）
    backgroundColor: Int = ColorRes2.ppColorTextPrimary,
    balloonAnimation: BalloonAnimation = BalloonAnimation.FADE,
): Balloon {
    val context = anchorView.context
    val balloon =
        BalloonBuilder(context).apply {
            if (isWidthPercent) {
                this.widthRatio = widthRatio
            } else {
                setWidth(width)
            }
            setHeight(height)
            setText(desc)
            this.textColor = ContextCompat.getColor(context, textColor)
            this.textSize = textSize
            setArrowPositionRules(arrowPositionRules)
            setArrowSize(arrowSize)
            setArrowPosition(arrowOffset.toFloat())
            this.textGravity = textGravity
            this.isVisibleArrow = isVisibleArrow
            setArrowDrawable(arrowDrawable)
            // 1 = dp单位
            this.paddingTop = EventPoster.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingVertical.toFloat())
            this.paddingBottom = EventPoster.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingVertical.toFloat())
            this.paddingLeft = EventPoster.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingHorizontal.toFloat())
            this.paddingRight = EventPoster.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingHorizontal.toFloat())
            setCornerRadius(cornerRadius)
            this.backgroundColor = ContextCompat.getColor(context, backgroundColor)
            setBalloonAnimation(balloonAnimation)
            this.lifecycleOwner = lifecycle
            build()
        }.build()
    // Any gravity other than Gravity.BOTTOM shows the balloon above the anchor.
    if (gravity == Gravity.BOTTOM) {
        anchorView.showAlignBottom(balloon)
    } else {
        anchorView.showAlignTop(balloon)
    }
    return balloon
}
