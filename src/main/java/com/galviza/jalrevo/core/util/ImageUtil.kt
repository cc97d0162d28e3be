package com.galviza.jalrevo.core.util

import android.widget.ImageView
import androidx.annotation.DrawableRes

object ImageUtil {

    @JvmStatic
    fun loadImage(view: ImageView?, @DrawableRes resId: Int) {
        ImageLoader.loadResource(view, resId)
    }
}
