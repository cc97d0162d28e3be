/*
 * Contract for a view that tracks the pages of a ViewPager2 once bound to it.
 */
package com.jalrevo.lib.ui.indicator

import androidx.viewpager2.widget.ViewPager2

/**
 * 适用于ViewPager2的PageIndicator接口
 */
interface PageIndicator {
    fun bindViewPager(viewPager2: ViewPager2)
}
