package com.galviza.jalrevo.custom_view.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.galviza.jalrevo.custom_view.banner.view.BannerViewPager

/**
 * Banner of ready-made page views. With auto play on it moves to the next page every interval
 * and wraps from the last page to the first; a touch holds it until released.
 */
class HomeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val pager = BannerViewPager(context)
    private val pages = ArrayList<View>()
    private val handler = Handler(Looper.getMainLooper())
    private var autoPlay = false
    private var playing = false

    var interval = DEFAULT_INTERVAL

    private val nextPage = object : Runnable {
        override fun run() {
            if (!playing || pages.size < 2) {
                return
            }
            pager.setCurrentItem((pager.currentItem + 1) % pages.size, true)
            handler.postDelayed(this, interval)
        }
    }

    private val adapter = object : PagerAdapter() {
        override fun getCount(): Int = pages.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = pages[position]
            (page.parent as? ViewGroup)?.removeView(page)
            container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getItemPosition(obj: Any): Int = POSITION_NONE
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.adapter = adapter
    }

    fun setViews(views: List<View>) {
        stop()
        pages.clear()
        pages.addAll(views)
        adapter.notifyDataSetChanged()
        pager.setCurrentItem(0, false)
        start()
    }

    fun isAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        if (autoPlay) start() else stop()
    }

    /**
     * Stops playing and drops the pages.
     */
    fun releaseBanner() {
        stop()
        pages.clear()
        adapter.notifyDataSetChanged()
    }

    private fun start() {
        if (playing || !autoPlay || pages.size < 2 || !isAttachedToWindow) {
            return
        }
        playing = true
        handler.postDelayed(nextPage, interval)
    }

    private fun stop() {
        playing = false
        handler.removeCallbacks(nextPage)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> stop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> start()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }

    companion object {
        const val DEFAULT_INTERVAL = 3000L
    }
}
