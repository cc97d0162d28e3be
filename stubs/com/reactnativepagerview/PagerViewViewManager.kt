// Stand-in for react-native-pager-view's PagerViewViewManager (npm react-native-pager-view): the
// view manager of the JS PagerView; its pages are the React children, shown by a ViewPager2.
package com.reactnativepagerview

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.Event

class PagerViewViewManager : ViewGroupManager<NestedScrollableHost>() {
    /** Holds the React children as pages. */
    private class PagesAdapter : RecyclerView.Adapter<ViewPagerViewHolder>() {
        val pages = ArrayList<View>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
            val container = FrameLayout(parent.context)
            container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            container.isSaveEnabled = false
            return ViewPagerViewHolder(container)
        }

        override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
            val page = pages[position]
            holder.container.removeAllViews()
            (page.parent as? ViewGroup)?.removeView(page)
            holder.container.addView(page)
        }

        override fun getItemCount(): Int = pages.size
    }

    /** Sent to JS when a page becomes the selected one. */
    private class PageSelectedEvent(surfaceId: Int, viewId: Int, private val position: Int) :
        Event<PageSelectedEvent>(surfaceId, viewId) {
        override fun getEventName(): String = "topPageSelected"

        override fun getEventData(): WritableMap = Arguments.createMap().apply { putInt("position", position) }
    }

    override fun getName(): String = "RNCViewPager"

    override fun createViewInstance(reactContext: ThemedReactContext): NestedScrollableHost {
        val host = NestedScrollableHost(reactContext)
        host.id = View.generateViewId()
        val pager = ViewPager2(reactContext)
        pager.adapter = PagesAdapter()
        pager.isSaveEnabled = false
        host.addView(pager)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                UIManagerHelper.getEventDispatcherForReactTag(reactContext, host.id)?.dispatchEvent(
                    PageSelectedEvent(UIManagerHelper.getSurfaceId(host), host.id, position),
                )
            }
        })
        pager.post { a(pager, reactContext, host) }
        return host
    }

    private fun pagerOf(host: NestedScrollableHost): ViewPager2 = host.getChildAt(0) as ViewPager2

    override fun addView(parent: NestedScrollableHost, child: View, index: Int) {
        val adapter = pagerOf(parent).adapter as PagesAdapter
        val at = index.coerceIn(0, adapter.pages.size)
        adapter.pages.add(at, child)
        adapter.notifyItemInserted(at)
        if (!parent.didSetInitialIndex && at == parent.initialIndex) {
            val pager = pagerOf(parent)
            pager.post { a(pager, parent.context as ThemedReactContext, parent) }
        }
    }

    override fun getChildCount(parent: NestedScrollableHost): Int = (pagerOf(parent).adapter as PagesAdapter).pages.size

    override fun getChildAt(parent: NestedScrollableHost, index: Int): View = (pagerOf(parent).adapter as PagesAdapter).pages[index]

    override fun removeViewAt(parent: NestedScrollableHost, index: Int) {
        val adapter = pagerOf(parent).adapter as PagesAdapter
        adapter.pages.removeAt(index)
        adapter.notifyItemRemoved(index)
    }

    override fun needsCustomLayoutForChildren(): Boolean = true

    @ReactProp(name = "initialPage", defaultInt = 0)
    fun setInitialPage(host: NestedScrollableHost, value: Int) {
        host.initialIndex = value
    }

    @ReactProp(name = "scrollEnabled", defaultBoolean = true)
    fun setScrollEnabled(host: NestedScrollableHost, value: Boolean) {
        pagerOf(host).isUserInputEnabled = value
    }

    companion object {
        /** Shows the initial page once it exists, without animation. */
        fun a(pager: ViewPager2, reactContext: ThemedReactContext, host: NestedScrollableHost) {
            val count = pager.adapter?.itemCount ?: 0
            if (!host.didSetInitialIndex && host.initialIndex < count) {
                pager.setCurrentItem(host.initialIndex, false)
                host.didSetInitialIndex = true
            }
        }
    }
}
