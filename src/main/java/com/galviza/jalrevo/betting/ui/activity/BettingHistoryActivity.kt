/*
 * Shows betting history in a ViewPager2 with a deposit page and, only when Firebase is initialized
 * and the "featureBettingWithDraw" Remote Config flag reads true, a withdraw page with tabs. All
 * setup happens in setupView, and processLogic does nothing. Without the flag the pager has one
 * page and the tab bar is hidden.
 */
package com.galviza.jalrevo.betting.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.jalrevo.betting.ui.adapter.BettingHistoryTypePagerAdapter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.teller.databinding.QtActivityBettingHistoryBinding
import app.resources2.StringResources
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.view.setVisibleOrGone

/**
 * 投注历史主页页面
 */
class BettingHistoryActivity :
    BaseMvvmVBActivity<BaseViewModel, QtActivityBettingHistoryBinding>() {
    /**
     * Tab titles indexed by pager position: 0 is deposit and 1 is withdraw.
     */
    val historyLazy = lazy {
        arrayOf(
            getString(StringResources.qt_betting_history_type_deposit),
            getString(StringResources.qt_betting_history_type_withdraw)
        )
    }

    private val pagerAdapterLazy = lazy {
        BettingHistoryTypePagerAdapter(this)
    }

    override fun inflateBinding(): QtActivityBettingHistoryBinding = QtActivityBettingHistoryBinding.inflate(layoutInflater)

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setupView() {
        super.setupView();
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight), !isDarkMode())
        // Any Throwable from Remote Config and an uninitialized Firebase both count as withdraw
        // disabled.
        val canWithdraw = if(BaseApplication.isFirebaseInitialized()) {
        try {
            FirebaseRemoteConfig.getInstance().getBoolean("featureBettingWithDraw")
            }catch (e: Throwable) {
                false
        }

        }else {
            false
        }
        // The page count is set before the adapter is attached, so the pager sees 1 or 2 pages
        // from the start.
        pagerAdapterLazy.value.itemCount = if(canWithdraw) 2 else 1
        binding?.vp2History?.adapter = pagerAdapterLazy.value
        binding?.vp2History?.isUserInputEnabled = true
        // Clears any existing tabs before the mediator adds one per page.
        binding?.categroyTabs?.removeAllTabs()
        if(canWithdraw) {
            binding?.categroyTabs?.setVisibleOrGone(true)
            // The mediator keeps tab selection and page swipes in sync; it is attached only when
            // two pages exist.
            TabLayoutMediator(binding?.categroyTabs!!, binding?.vp2History!!){ tab, position ->
                tab.text = historyLazy.value[position]
            }.attach()
        } else {
            binding?.categroyTabs?.setVisibleOrGone(false)
        }
        binding?.vp2History?.currentItem = 0
        // Initially select the first tab
        val tvDeposit: TextView? = binding?.categroyTabs?.getTabAt(0)?.customView?.findViewById(ViewIds.tvDeposit)
        // With withdraw disabled there is no tab at index 1, so this stays null and the assignment
        // below is skipped.
        val tvWithdraw: TextView? = binding?.categroyTabs?.getTabAt(1)?.customView?.findViewById(ViewIds.tvWithdraw)

        tvDeposit?.isSelected = true
        tvWithdraw?.isSelected = false
    }

    override fun isForceNoNightMode(): Boolean = false

    companion object {
        const val defaultCode = 0
    }
}
