/*
 * Pages a list of prebuilt views held in views. Each view is added to the container when
 * instantiated and removed when destroyed, and getView returns null for out-of-range positions.
 */
package com.galviza.jalrevo.custom_view.autoheightviewpager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class AutoHeightPagerAdapter : PagerAdapter(), AutoHeightPager {

    val views: ArrayList<View> = ArrayList()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun getView(position: Int): View? {
        return views.getOrNull(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
}
