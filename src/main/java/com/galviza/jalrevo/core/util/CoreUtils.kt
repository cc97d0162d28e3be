package com.galviza.jalrevo.core.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.blankj.utilcode.util.SizeUtils

object CoreUtils {

    /** A card look for an info block: white, 12dp rounded corners, raised by 2dp. */
    @JvmStatic
    fun decorateView(view: View?) {
        view ?: return
        view.background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = SizeUtils.dp2px(12f).toFloat()
        }
        view.elevation = SizeUtils.dp2px(2f).toFloat()
    }
}
