package com.galviza.jalrevo.core.util

import android.widget.ImageView
import androidx.annotation.DrawableRes

object ImageUtils {

    /** A drawable resource, loaded like network images so it is sized and cached alike. */
    @JvmStatic
    fun loadImage(view: ImageView?, @DrawableRes resId: Int) {
        ImageLoader.loadResource(view, resId)
    }
}
