/*
 * Extensions for turning optional HTML into styled text, grouping a string's characters with
 * separators, reporting the soft keyboard showing or hiding from changes in the window's visible
 * height, and darkening or inverting packed ARGB colors. The functions share no state; only the
 * keyboard listener keeps a baseline height, inside its closure.
 */
package com.galviza.jalrevo.custom_view.utils

import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.view.ViewTreeObserver

/**
 * Null, empty or unparseable input all yield an empty SpannedString.
 */
fun String?.formatHtmlText(): Spanned {
    try {
        if (!this.isNullOrEmpty()) {
            return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
        }
        return SpannedString("")
    } catch (e: java.lang.Exception){
        return SpannedString("")
    }
}


fun String.formatWithPhone(): String {
    return this.formatWithSeparator(" ", 3, 4, 4)
}

/**
 * Takes consecutive pieces of the given lengths and joins them, dropping any leftover characters:
 * "13812345678" with 3, 4, 4 gives "138 1234 5678".
 */
fun String.formatWithSeparator(
    separator: String = " ",
    vararg sections: Int,
): String {
    // 保证每个部分都有效
    var offset = 0
    return sections.joinToString(separator) {
        val start = offset
        val end = offset + it
        if (start >= 0 && end <= this.length) {
            this.substring(start, end).apply {
                offset = end
            }
        } else {
            ""
        }
    }
}

/**
 * 软键盘显示/隐藏监听
 *
 * @param funShow funHide
 */
fun Activity.softKeyBoardChangeListener(
    funShow: (diffHeight: Int) -> Unit,
    funHide: (diffHeight: Int) -> Unit
): ViewTreeObserver.OnGlobalLayoutListener {
    var rootViewVisibleHeight = 0
    // 获取activity的根视图
    val rootView: View = window.decorView
    return object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val r = Rect()
            // r will be populated with the coordinates of your view that area still visible.
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            // The first layout pass only records the baseline height; later changes of 200 px or
            // less are ignored and leave the baseline unchanged.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return
            }

            // 根视图显示高度没有变化，可以看作软键盘显示/隐藏状态没有变化
            if (rootViewVisibleHeight == visibleHeight) {
                return
            }

            // 根视图显示高度变小,一般为展示软键盘
            if (rootViewVisibleHeight - visibleHeight > 200) {
                funShow.invoke(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
                return
            }

            // 根视图显示高度变大,一般为隐藏软键盘
            if (visibleHeight - rootViewVisibleHeight > 200) {
                funHide.invoke(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
                return
            }
        }
    }.also {
        // The listener is registered here and also returned, so the caller can remove it later.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(it)
    }
}

fun Int.toDrawableUri() : Uri {
    return Uri.parse("android.resource://wallet.example/$this")
}
/**
 * Example: channel 0x80 gives 128 × 0.7 + 0.5 = 90.1, truncated to 90, so 0xFF808080 becomes
 * 0xFF5A5A5A with its alpha kept.
 */
fun Int.darkColor():Int{
    // 每个颜色通道乘以0.7并四舍五入，保留透明度
    val red = ((this shr 16 and 0xff) * 0.7f + 0.5f).toInt()
    val green = ((this shr 8 and 0xff) * 0.7f + 0.5f).toInt()
    val blue = ((this and 0xff) * 0.7f + 0.5f).toInt()
    return (this and 0xffffff.inv()) or (red shl 16) or (green shl 8) or blue
}

/**
 * 反色
 */
fun Int.invertColor():Int{
    // Flips only the RGB bits, so 0xFF112233 becomes 0xFFEEDDCC.
    return this xor 0xFFFFFF
}
