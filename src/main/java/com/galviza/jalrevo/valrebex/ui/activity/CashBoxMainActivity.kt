/*
 * Entry screen of the cash box. On creation and on every new intent it asks the view model to
 * check the cash box state and load records, and showCashBox swaps in the home fragment for
 * members or the introduction otherwise. Rule detail results are observed through a handler. While
 * shouldShowAd is set, a back press is spent once on an interstitial ad instead of closing; the
 * flag is cleared first, so the following back press closes normally.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.bridge.factory.BridgeFactoryA as InterstitialAdCallback
import app.callback.ActivityResultHandler
import app.callback.AdClickListener
import app.callback.AdDialogCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxIntroFactory
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxMainFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import app.theme.ColorRes2
import app.util.AppCommonUtils

@Route(path = "/manage_money/cash_box_main_activity")
class CashBoxMainActivity : BaseMvvmActivity<CashBoxViewModel>() {

    private var interstitialAdView: InterstitialAdView? = null
    /**
     * Public so other code can arm the one-time ad on back; it is reset when that back press uses
     * it.
     */
    var shouldShowAd: Boolean = false
    override fun getLayoutId(): Int {
        return R.layout.mm_cash_box_main_activity
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.checkCashBoxState()
        viewModel.loadRecords()
    }

    override fun initData() {
        // The safe call means nothing is observed when the live data is null.
        viewModel.ruleDetailLiveData?.observe(this, ActivityResultHandler(28, this, this))
    }

    override fun isForceNoNightMode(): Boolean = false

    /**
     * A cash box member sees the cash box home; anyone else the introduction that opens the account.
     */
    fun showCashBox(member: Boolean) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.layoutContainer, if (member) CashBoxMainFragment() else CashBoxIntroFactory.newInstance())
            .commitAllowingStateLoss()
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark), true)
    }

    /**
     * Builds a new ad view on each call; if the activity is no longer alive it returns early and
     * interstitialAdView keeps its earlier value.
     */
    private fun loadInterstitialAd() {
        if (!AppCommonUtils.isActivityAlive(this)) {
            return
        }
        // A constructor failure is printed and swallowed, so interstitialAdView keeps its earlier
        // value (null on first use) and the safe call at show does nothing.
        try {
            interstitialAdView =
                InterstitialAdView(getString(R.string.cashbox_newuser_activity_pop_slot_id),
                    0, AdClickListener(23), InterstitialAdCallback(19))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        processLogic(null)
    }

    override fun onBackPressed() {
        if (shouldShowAd) {
            // Cleared before the ad is built, so even when ad creation fails the next back press
            // finishes the activity.
            shouldShowAd = false
            loadInterstitialAd()
            interstitialAdView?.show(this, true, AdDialogCallback(this, 1))
            // Consumes this back press so the screen stays open behind the ad.
            return
        }
        super.onBackPressed()
    }
}
