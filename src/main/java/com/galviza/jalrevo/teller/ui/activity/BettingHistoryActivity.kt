/*
 * Hosts betting history with a tab view that swaps a deposit fragment and a withdraw fragment into
 * one frame. setupView registers this activity as the tab callback and shows the deposit tab
 * first. processLogic shows the tab view only when the remote config flag is true; when the flag
 * is off, the deposit fragment stays in place.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.teller.ui.fragment.BettingHistoryDepositFragment
import com.galviza.jalrevo.teller.ui.fragment.BettingHistoryWithdrawFragment
import com.galviza.jalrevo.teller.ui.view.BettingTabView
import resources.IdRes
import app.resources2.LayoutRes
import app.theme.ColorRes2 as ColorResources
import viewutil.ViewUtils

class BettingHistoryActivity : BaseActivity(),BettingTabView.SwitchTabCallBack{
    override fun getLayoutId(): Int {
        return LayoutRes.qt_activity_betting_history
    }

    override fun isForceNoNightMode(): Boolean {
        return false;
    }

    override fun initData() {
    }

    override fun processLogic(bundle: Bundle?) {
        val twTab = findViewById<BettingTabView>(IdRes.bettingHistoryTabview)
        // Remote config returns false for an unset key, which hides the tabs.
        ViewUtils.setVisible(twTab,FirebaseRemoteConfig.getInstance().getBoolean("featureBettingWithDraw"))
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight))
        findViewById<BettingTabView>(IdRes.bettingHistoryTabview).setSwitchTabCallBack(this)
        tabSwitch(0)
    }

    // 0: deposit tab, 1: withdraw tab
    override fun tabSwitch(which: Int) {
        // Each switch builds a new fragment and replaces the frame. commitAllowingStateLoss avoids
        // the exception a plain commit throws after state is saved. Values other than 0 and 1 do
        // nothing.
        when(which){
            0->{
                supportFragmentManager.beginTransaction().replace(IdRes.betting_history_frame,BettingHistoryDepositFragment()).commitAllowingStateLoss()
            }
            1->{
                supportFragmentManager.beginTransaction().replace(IdRes.betting_history_frame,BettingHistoryWithdrawFragment()).commitAllowingStateLoss()
            }
        }
    }

    companion object
}
