/*
 * Smooth scroller that ignores snapPreference and moves the target view's centre onto the box
 * centre, e.g. box 0–1000 and view 100–300 give 500 − 200 = 300.
 */
package com.galviza.jalrevo.core.util

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
    }
}
