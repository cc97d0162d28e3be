/*
 * Shows a balance statement as three swipeable tabs, each page a MeBalanceStatementFragment given
 * a different filter string. initViewBinding inflates the layout and keeps the binding. setupView
 * then links the tab strip to the pager, fills the fragment and title lists in matching order and
 * hands both to the pager adapter.
 */
package com.galviza.jalrevo.ui.activity.me

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.main.databinding.MainActivityJalrevoBalanceStatementBinding
import com.galviza.jalrevo.ui.adapter.MeBalanceStatementFragmentPagerAdapter
import com.galviza.jalrevo.ui.fragment.MeBalanceStatementFragment
import com.galviza.jalrevo.viewmodule.BalanceViewModel
import app.resources9.ResourceIds
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.theme.ColorRes2

@Route(path = "/main/balance_statement",
    name = "余额流水/Balance Statement")
class MeBalanceStatementActivity : BaseMvvmActivity<BalanceViewModel>() {

    companion object {
        const val DEFAULT_INT: Int = 0
    }

    var binding: MainActivityJalrevoBalanceStatementBinding? = null

    /**
     * Fragments and titles are paired by index: page i shows fragments[i] under titles[i], so both
     * lists must be filled in the same order.
     */
    val fragments: ArrayList<Fragment> by lazy {
        arrayListOf()
    }

    val titles: ArrayList<String> by lazy {
        arrayListOf()
    }

    /**
     * Returns 0; the layout is inflated in initViewBinding rather than looked up from this id.
     */
    override fun getLayoutId(): Int {
        return DEFAULT_INT
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
    }

    /**
     * Looks up each required child by id, and id keeps the last one tried, so a missing tab layout
     * or view pager raises an exception naming that id.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.main_activity_jalrevo_balance_statement, null, false)
        var id = ViewIds.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
        if (tabLayout != null) {
            id = ViewIds.viewPager
            val viewPager = ViewBindings.findChildViewById<ViewPager>(view, id)
            if (viewPager != null) {
                val binding = MainActivityJalrevoBalanceStatementBinding(view as LinearLayout, tabLayout, viewPager)
                this.binding = binding
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    var pagerAdapter: MeBalanceStatementFragmentPagerAdapter? = null

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setupView() {
        super.setupView()
        // Linking before the adapter exists works because the tab layout follows the pager and
        // builds its tabs once the adapter is set on the pager further down.
        binding?.let {
            it.tabLayout.setupWithViewPager(it.viewPager)
        }
        // Items are appended, not replaced, so each call adds three more pages; the filters passed
        // are "", "C" and "D" in that order.
        fragments.apply {
            add(MeBalanceStatementFragment.newInstance(""))
            add(MeBalanceStatementFragment.newInstance("C"))
            add(MeBalanceStatementFragment.newInstance("D"))
        }
        titles.apply {
            add(getString(ResourceIds.core_all))
            add(getString(StringResources.main_money_in))
            add(getString(StringResources.main_money_out))
        }
        // With this behavior only the visible fragment is moved to RESUMED; the other pages stay
        // STARTED.
        val adapter = MeBalanceStatementFragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        adapter.fragments = fragments
        adapter.titles = titles
        pagerAdapter = adapter
        // A limit of 2 with three pages keeps every page alive, so swiping between tabs never
        // destroys a fragment's view.
        binding?.viewPager?.offscreenPageLimit = 2
        binding?.viewPager?.adapter = pagerAdapter
    }
}
