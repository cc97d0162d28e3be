/*
 * Hosts a single HomeFinanceFragment in a BannerViewPager linked to a SmartTabLayout, then hides
 * the tab strip and turns off swiping so that page is shown on its own. setupView wires the custom
 * tab views, the page listener, the adapter and the pager link in that order. highlightTab sets
 * each tab icon's enabled state to match the selected page, and setupView calls it once for the
 * starting page because the listener reacts only to page changes.
 */
package com.galviza.jalrevo.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galviza.jalrevo.core.base.BaseLazyMvvmFragment
import com.galviza.jalrevo.custom_view.banner.view.BannerViewPager
import com.galviza.jalrevo.custom_view.smarttablayout.SmartTabLayout
import com.galviza.jalrevo.ui.model.HomeSavingsViewModel
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources
import tab.FinanceTabProvider

class HomeFinanceTab: BaseLazyMvvmFragment<HomeSavingsViewModel>() {

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return LayoutResources.main_fragment_home_finance_new
    }

    override fun setupView(): Int {
        this.requireView().findViewById<SmartTabLayout>(IdResources.stl).setCustomTabView(FinanceTabProvider(this))
        this.requireView().findViewById<SmartTabLayout>(IdResources.stl).setOnTabClickListener {}
        this.requireView().findViewById<SmartTabLayout>(IdResources.stl).setOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                highlightTab(position)
            }
        })
        this.requireView().findViewById<BannerViewPager>(IdResources.viewPager).setAdapter(object : FragmentPagerAdapter(childFragmentManager) {

            // This list fixes the page count at one, so getItem is asked only for index 0.
            val fragments: List<Fragment> = listOf(HomeFinanceFragment())

            override fun getItem(i: Int): Fragment {
                return fragments[i]
            }

            override fun getCount(): Int {
                return fragments.size
            }
        })
        // The pager is linked after its adapter is set, because the tabs, and the tab count
        // highlightTab reads, follow the pages the adapter reports.
        this.requireView().findViewById<SmartTabLayout>(IdResources.stl).setViewPager(this.requireView().findViewById(IdResources.viewPager))
        highlightTab(DEFAULT_TAB_INDEX)
        // The strip stays linked to the pager but is hidden, and scrolling is turned off, which
        // leaves the single page fixed in place.
        this.requireView().findViewById<SmartTabLayout>(IdResources.stl).visibility = View.GONE
        this.requireView().findViewById<BannerViewPager>(IdResources.viewPager).setScrollable(false)
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * highlight selected tab
     */
    fun highlightTab(index: Int) {
        // Each tab's ivTab icon is enabled only when its position equals index: with one tab,
        // index 0 enables that icon and any other index disables it. Each getTabAt result is
        // force-unwrapped, so a tab position with no view throws.
        val tabCount: Int = this.requireView().findViewById<SmartTabLayout>(IdResources.stl).getTabCount()
        for (i in 0 until tabCount) {
            val tabView = this.requireView().findViewById<SmartTabLayout>(IdResources.stl).getTabAt(i)
            val imageView = tabView!!.findViewById<ImageView>(IdResources.ivTab)
            imageView.isEnabled = index == i
        }
    }
}
