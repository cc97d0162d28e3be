/*
 * Smooth scroller that runs three times slower than LinearSmoothScroller's default and stops with
 * the target aligned to the top.
 */
package com.galviza.jalrevo.databundle.ui.fragment

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class DataBundleWalletSmoothScroller protected constructor() : LinearSmoothScroller(null) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The base value is time per pixel, so multiplying it by 3 makes each scroll take three
        // times as long.
        return super.calculateSpeedPerPixel(displayMetrics) * 3f
    }

    override fun getVerticalSnapPreference(): Int {
        // -1 equals SNAP_TO_START.
        return -1
    }
}
