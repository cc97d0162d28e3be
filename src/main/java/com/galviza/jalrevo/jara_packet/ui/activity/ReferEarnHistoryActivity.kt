/*
 * Hosts a two-tab pager of refer-earn history whose tabs are titled with the reward and withdrawal
 * strings, in that order. setupView reads "extra_data", using an empty string when it is absent.
 * It passes that value and the titles to the pager adapter, links the tab strip to the pager and
 * makes the tab container close the screen. initData selects the starting tab from
 * "ok_card_select_index". The four views come from lazies that resolve on first use and are cast
 * where they are used. The presenter is created through createPresenter.
 */
package com.galviza.jalrevo.jara_packet.ui.activity

import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnHistoryFragmentAdapter
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnHistoryContract
import icons.jalrevo.IconResources
import app.jara.refer.HistoryViewSupplier
import referearn.ReferEarnHistoryPresenter
import resources.ColorRes2
import app.resources11.LayoutRes
import app.resources11.StringRes2
import app.theme.ColorRes2 as ThemeColorRes

@Route(path = "/refer_earn/history")
class ReferEarnHistoryActivity : BaseMVPActivity<ReferEarnHistoryPresenter>(), ReferEarnHistoryContract.View {
    var extraData = ""

    val tabContainer = lazy(HistoryViewSupplier(this, 0))
    val viewPager = lazy(HistoryViewSupplier(this, 1))
    val tabLayout = lazy(HistoryViewSupplier(this, 2))
    val titleBar = lazy(HistoryViewSupplier(this, 3))

    val tabTitles = ArrayList<String>()
    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getLayoutId(): Int {
        return LayoutRes.jp_activity_cs_history
    }

    override fun initData() {
        // Index 0, the default, is the page titled reward and index 1 the page titled withdrawal,
        // following the title order; passing false jumps to the page without a scroll animation.
        val index = intent.getIntExtra("ok_card_select_index", 0)
        (viewPager.value as ViewPager).setCurrentItem(index, false)
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.jp_refer_earn_bg))
        extraData = intent.getStringExtra("extra_data") ?: ""
        tabTitles.apply {
            add(getString(StringRes2.jp_reward))
            add(getString(StringRes2.jp_withdrawal))
        }
        (viewPager.value as ViewPager).apply {
            adapter = ReferEarnHistoryFragmentAdapter(supportFragmentManager).apply {
                setData(this@ReferEarnHistoryActivity.extraData)
                tabTitles = this@ReferEarnHistoryActivity.tabTitles
            }
        }
        (tabLayout.value as TabLayout).apply {
            // setupWithViewPager builds the tabs from the adapter's page titles and keeps the
            // selected tab and the shown page in step.
            setupWithViewPager(viewPager.value as ViewPager)
        }
        (tabContainer.value as RelativeLayout).setOnClickListener(backClickListener)
        (titleBar.value as PpTitleBar?)?.setLeftIcon(
            IconResources.pay_ArrowLeft,
            ThemeColorRes.ppColorBackgroundLight.colorInt(this)
        )
    }

    override fun createPresenter(): IBasePresenter<*> {
        return ReferEarnHistoryPresenter()
    }

    /**
     * Property initializers run during construction, so this listener already exists when
     * setupView registers it; a tap on the tab container finishes the activity.
     */
    val backClickListener: (view: View) -> Unit = {
        finish()
    }

    companion object {
        const val defaultIndex = 0
    }
}
