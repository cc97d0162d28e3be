package com.galviza.jalrevo.custom_view.smarttablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Row of tabs for a ViewPager: one tab a page (from the TabProvider, or the page title), the
 * selected one underlined and scrolled into view. A tap selects its page.
 */
class SmartTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : HorizontalScrollView(context, attrs) {

    fun interface TabProvider {
        fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View
    }

    fun interface OnTabClickListener {
        fun onTabClicked(position: Int)
    }

    private val tabStrip = TabStrip(context)
    private var viewPager: ViewPager? = null
    private var tabProvider: TabProvider? = null
    private var tabClickListener: OnTabClickListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(tabStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCustomTabView(provider: TabProvider?) {
        tabProvider = provider
    }

    fun setOnTabClickListener(listener: OnTabClickListener?) {
        tabClickListener = listener
    }

    /**
     * Page changes of the pager are passed on to this listener as well.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        pageChangeListener = listener
    }

    fun setViewPager(pager: ViewPager?) {
        viewPager?.removeOnPageChangeListener(internalListener)
        tabStrip.removeAllViews()
        viewPager = pager
        if (pager == null) {
            return
        }
        pager.addOnPageChangeListener(internalListener)
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = tabProvider?.createTabView(tabStrip, i, adapter) ?: defaultTab(adapter.getPageTitle(i))
            tab.setOnClickListener {
                tabClickListener?.onTabClicked(i)
                pager.currentItem = i
            }
            if (tab.parent == null) {
                tabStrip.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            }
        }
        tabStrip.select(pager.currentItem, 0f)
    }

    fun getTabCount(): Int = tabStrip.childCount

    fun getTabAt(position: Int): View? = tabStrip.getChildAt(position)

    private val internalListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tabStrip.select(position, positionOffset)
            pageChangeListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            tabStrip.select(position, 0f)
            getTabAt(position)?.let { tab -> smoothScrollTo(tab.left - (width - tab.width) / 2, 0) }
            pageChangeListener?.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            pageChangeListener?.onPageScrollStateChanged(state)
        }
    }

    private fun defaultTab(title: CharSequence?): View = TextView(context).apply {
        text = title
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, 0, padding, 0)
    }

    private class TabStrip(context: Context) : LinearLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF00B876") }
        private val indicatorHeight = 2 * resources.displayMetrics.density
        private var position = 0
        private var offset = 0f

        init {
            orientation = HORIZONTAL
            setWillNotDraw(false)
        }

        fun select(position: Int, offset: Float) {
            this.position = position
            this.offset = offset
            for (i in 0 until childCount) {
                getChildAt(i).isSelected = i == position
            }
            invalidate()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val current = getChildAt(position) ?: return
            var left = current.left.toFloat()
            var right = current.right.toFloat()
            val next = getChildAt(position + 1)
            if (offset > 0f && next != null) {
                left += (next.left - current.left) * offset
                right += (next.right - current.right) * offset
            }
            canvas.drawRect(left, height - indicatorHeight, right, height.toFloat(), paint)
        }
    }
}
