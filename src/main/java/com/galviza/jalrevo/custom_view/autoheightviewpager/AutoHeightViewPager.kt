/*
 * Sizes the ViewPager to the height of the current page and, during a swipe, to a height blended
 * between the two pages involved. The page listener computes targetHeight and sets scrolling, then
 * onMeasure applies that value as an exact height. measurePageHeight measures a page with the
 * width spec saved by the last onMeasure and an unbounded height. setAdapter rejects adapters that
 * do not implement AutoHeightPager.
 */
package com.galviza.jalrevo.custom_view.autoheightviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * 高度随当前页面自适应的ViewPager，滑动时按偏移量在两页高度之间过渡。
 * Adapter必须实现AutoHeightPager。
 */
class AutoHeightViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    private var widthMeasureSpec: Int = 0
    private var targetHeight: Int = 0
    private var lastPage: Int = 0
    private var scrolling: Boolean = false

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                when (positionOffset) {
                    0f -> {
                        // An offset of 0 means a page has settled, so onMeasure goes back to that
                        // page's own height.
                        scrolling = false
                        requestLayout()
                    }
                    else -> {
                        // Swiping forward from lastPage 0 gives position 0, which blends from page
                        // 0 to page 1. For example, with heights 400 and 600 at offset 0.25, the
                        // target is 400 + 200*0.25 = 450. Swiping back from lastPage 2 gives
                        // position 1, which blends from page 2 toward page 1 using
                        // 1-positionOffset.
                        val pstn = if (position >= lastPage) position + 1 else position
                        val lastH = measurePageHeight(if (position >= lastPage) position else position + 1)
                        val offset = measurePageHeight(pstn) - lastH
                        targetHeight = (lastH + offset * (if (position < lastPage) 1 - positionOffset else positionOffset)).toInt()
                        scrolling = true
                        requestLayout()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // lastPage changes only when scrolling stops, so during a swipe it marks the page
                // the swipe started from.
                if (state == SCROLL_STATE_IDLE) lastPage = currentItem
            }
        })
    }

    private fun measurePageHeight(position: Int): Int {
        return (adapter as? AutoHeightPager)
            ?.getView(position)
            ?.run {
                measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                measuredHeight
            } ?: 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.widthMeasureSpec = widthMeasureSpec
        val heightSpec =
            if (scrolling) {
                View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY)
            } else {
                val measured = measurePageHeight(currentItem)
                // When no page is found or the page measures 0, the parent's original height spec
                // is used.
                if (measured > 0) View.MeasureSpec.makeMeasureSpec(measured, View.MeasureSpec.EXACTLY) else heightMeasureSpec
            }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        if (adapter != null && adapter !is AutoHeightPager) {
            throw IllegalArgumentException("PagerAdapter must implement AutoHeightPager.")
        }
        super.setAdapter(adapter)
    }
}
