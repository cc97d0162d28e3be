/*
 * Hosts a borrow list and a repayment list as two pages in a ViewPager2 linked to a TabLayout, and
 * opens on the tab named by the "tab" extra. In setupView, ARouter injection fills tabIndex first,
 * then the adapter is built and the mediator is attached, and only after that is the tab selected.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.resources7.LayoutIds
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLRecordAdapter
import com.galviza.jalrevo.credit.ui.fragment.CLBorrowListFragment
import com.galviza.jalrevo.credit.ui.fragment.CLRepaymentListFragment
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler

@Route(path = "/credit_score/cl_record_activity", name = "Credit还款记录页")
class CLRecordActivity : BaseActivity() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    private val viewPager: ViewPager2 by lazy { findViewById<ViewPager2>(IdResources.cv_cl_record_vp) }
    private val tabLayout: TabLayout by lazy { findViewById<TabLayout>(IdResources.cv_cl_record_tl) }

    @JvmField
    @Autowired(name = "tab")
    var tabIndex: Int = DEFAULT_TAB_INDEX


    override fun getLayoutId() = LayoutIds.cs_cl_record_layout

    override fun isForceNoNightMode() = false

    override fun setupView() {
        // Must run before tabIndex is read below, or the extra is ignored.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        val fragments = arrayListOf<Fragment>().apply {
            add(CLBorrowListFragment())
            add(CLRepaymentListFragment())
        }
        viewPager.adapter = CLRecordAdapter(
            supportFragmentManager, lifecycle,
            fragments
        )

        // The adapter has to be set first, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter.
        TabLayoutMediator(tabLayout, viewPager, ValreBexActionHandler(16)).attach()
        // Only 0 or 1 matches a tab; for any other index, getTabAt returns null.
        tabLayout.selectTab(tabLayout.getTabAt(tabIndex))
    }

    override fun initData() {

    }

    override fun processLogic(bundle: Bundle?) {

    }

}
