/*
 * A RecyclerView smooth scroller whose time per pixel is speedFactor divided by densityDpi, so 25f
 * at 480 dpi gives about 0.052 ms.
 */
package com.galviza.jalrevo.account.other

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CustomSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    var speedFactor = 0f

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return displayMetrics.densityDpi.toFloat().let {
            return speedFactor / it
        }
    }


}
