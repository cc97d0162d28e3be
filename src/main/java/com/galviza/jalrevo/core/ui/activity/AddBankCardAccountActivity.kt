/*
 * Shows an ARouter-routed screen whose two ViewPager pages hold a bank-card fragment (page 0) and
 * a bank-account fragment (page 1). Each fragment is resolved through ARouter and receives this
 * activity's intent extras. The "extra_type" value picks the starting page. Created fragments are
 * kept in fragmentCache by position, so the adapter and the back-press handling work on the same
 * instance. A page fragment implementing BackPressedListener takes over the back press.
 */
package com.galviza.jalrevo.core.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import app.listener2.ActionClickListener
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2

@Route(path = "/coreImpl/add_new_card")
class AddBankCardAccountActivity : BaseActivity() {

    companion object {
        /**
         * initialTab defaults to defaultTab + 1, which is 1, and the value 1 is what selects page
         * 0.
         */
        const val defaultTab = 0
    }

    val viewPager: ViewPager by lazy { findViewById(ViewIds.viewPager) }
    private val tabLayout: TabLayout by lazy { findViewById(ViewIds.tabLayout) }
    private val titleBar: PpTitleBar by lazy { findViewById(ViewIds.titleBar) }

    /**
     * Marked for ARouter to fill from the "extra_type" extra. A value of 1 opens page 0, and any
     * other value, such as 2, opens page 1.
     */
    @JvmField
    @Autowired(name = "extra_type")
    var initialTab = defaultTab + 1

    /**
     * Maps a pager position to the Fragment created by getItem. It holds at most the two pages.
     */
    val fragmentCache = SparseArray<Any>(2)
    override fun setupView() {
        // The FAQ text and its click listener are set only when BaseApplication.isNG() is true;
        // otherwise the right text is cleared.
        if (BaseApplication.isNG()) {
            titleBar.setRightText(CoreResourceRefs.core_faqs.string(this))
            titleBar.setRightTextViewClickListener(ActionClickListener(6))
        } else {
            titleBar.setRightText("")
        }
        titleBar.setBackButtonClickListener { finish() }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        viewPager.adapter = FragmentAdapter(supportFragmentManager)
        // A limit of 2 is at least the page count, so neither fragment is torn down while swiping
        // between the two pages.
        viewPager.offscreenPageLimit = 2

        // This runs after the adapter is set, so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setOnTabSelectedListener(TabFontSwitchListener())

        // The page is set after the tabs are linked, so the selected tab follows it.
        viewPager.currentItem = if (initialTab == defaultTab + 1) 0 else 1

        // medium font for the selected tab's title, regular for the others
        for (i in 0..tabLayout.childCount) {
            val tab = tabLayout.getTabAt(i)
            val tabViewGroup = tab?.view
            val tabTextView = if (tab != null && tabViewGroup != null) {
                // Index 1 of the tab view is taken as its title. An out-of-range index from
                // getTabAt gives null, and any non-TextView child fails the check below and is
                // skipped.
                tabViewGroup.getChildAt(1)
            } else {
                null
            }
            if (tabTextView is TextView) {
                tabTextView.typeface = if (tabLayout.selectedTabPosition == i) {
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                } else {
                    Typeface.create("sans-serif", Typeface.NORMAL)
                }
            }
        }
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int = LayoutIds.core_activity_add_bank_card_account

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun onBackPressed() {
        // A page that getItem has not created yet gives null here, so the back press falls through
        // to the default behaviour.
        val currentFragment = fragmentCache[viewPager.currentItem] as? Fragment
        if (currentFragment is BackPressedListener) {
            currentFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    inner class FragmentAdapter(
        fg: FragmentManager?
    ) : FragmentStatePagerAdapter(fg!!) {

        /**
         * Returns the cached instance first. If the state adapter asks for a position again, the
         * same fragment object is handed back instead of a new route lookup.
         */
        override fun getItem(position: Int): Fragment {
            if (fragmentCache[position] != null) {
                return fragmentCache[position] as Fragment
            }
            val fragmentRouteUrl = if (position == 0) {
                "/coreImpl/add_new_fragment"
            } else {
                "/coreImpl/add_account_fragment"
            }
            // The whole extras Bundle is forwarded, including "extra_type" and "extra_data_1". The
            // navigation result is cast straight to Fragment.
            val fragment =
                ARouter.getInstance().build(fragmentRouteUrl).with(this@AddBankCardAccountActivity.intent.extras)
                    .navigation() as Fragment
            fragmentCache.put(position, fragment)
            return fragment
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * Only positions 0 and 1 have titles; any other position gets null.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(CoreResourceRefs.core_bank_card)
                1 -> getString(CoreResourceRefs.core_bank_account)
                else -> null
            }
        }
    }

    /**
     * When the current page implements this, the activity skips super.onBackPressed(). Finishing
     * or navigating back is then up to the fragment.
     */
    interface BackPressedListener {
        fun onBackPressed()
    }
}
