/*
 * Shows the outcome of an installment upgrade application. The result JSON from the intent is
 * parsed into openAccountData, and a pending fragment appears at once. showResultFragment then
 * swaps in a success or failure fragment for applyStatus 1 or 2. While the status is 0, a poll is
 * queued five seconds ahead on a main-looper Handler; onResume re-queues it and onDestroy cancels
 * it.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountData
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeFailFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradePendingFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeSuccFragment
import com.galviza.jalrevo.credit.viewmodel.OcEmptyViewModel
import com.blankj.utilcode.util.BarUtils

import org.greenrobot.eventbus.EventBus

import app.debug.DispatchRunnable

import logging.Logger2

@Route(
    path = "/credit_score/ol_upgrade_installment_result_activity",
    name = "Credit大额分期授信结果页"
)
class CLInstallmentUpGradeResultActivity : BaseMvvmActivity<OcEmptyViewModel>() {
    var openAccountData: CLOpenAccountData? = null
    /**
     * The Handler is bound to the main looper, so the poll runs on the UI thread. removeCallbacks
     * matches by instance, and the lazy pollRunnable gives one shared instance for every post and
     * removal.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * One status query (DispatchRunnable case 17: queryVelleLixStatus with the apply id, handled
     * by ResultObserver case 14), queued again while the status stays 0.
     */
    val pollRunnable: Runnable by lazy { DispatchRunnable(this, 17) }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_install_upgrade_result_layout
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * Adding and then clearing FLAG_TRANSLUCENT_STATUS leaves the flag cleared, and the layout is
     * drawn behind a transparent status bar.
     */
    override fun initStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val dataStr = intent.getStringExtra("cl_open_result")
        Logger2.log("CLOpenResultActivity", 3, "dataStr = $dataStr")
        if (!dataStr.isNullOrEmpty()) {
            // An empty or missing extra leaves openAccountData null, which showResultFragment
            // treats as status 0.
            openAccountData = ScreenHelpers.parseJson(CLOpenAccountData::class.java, dataStr)
        }
        // The pending fragment stays visible whenever no later fragment replaces it.
        // commitAllowingStateLoss does not throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.framelayout, CLInstallmentUpGradePendingFragment.newInstance())
            .commitAllowingStateLoss()

        showResultFragment()
    }

    /**
     * Reads openAccountData at call time. Example: applyStatus 1 cancels any queued poll and shows
     * the success fragment with installmentLoanInfo, and 2 cancels it and shows the failure
     * fragment. A status of 0 or null posts event 368 and queues a poll. Any other value changes
     * nothing, so the pending fragment stays and no poll is queued.
     */
    fun showResultFragment() {
        val status = openAccountData?.applyStatus ?: DEFAULT_STATUS
        val fragment: Fragment?
        when (status) {
            1 -> {
                handler.removeCallbacks(pollRunnable)
                fragment = CLInstallmentUpGradeSuccFragment.newInstance().apply {
                    adjustQuotaBusinessResDto = openAccountData?.installmentLoanInfo
                }
                supportFragmentManager.beginTransaction()
                    .replace(R.id.framelayout, fragment)
                    .commitAllowingStateLoss()
            }
            2 -> {
                handler.removeCallbacks(pollRunnable)
                fragment = CLInstallmentUpGradeFailFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.framelayout, fragment)
                    .commitAllowingStateLoss()
            }
            0 -> {
                EventBus.getDefault().post(MessageEvent(368))
                handler.postDelayed(pollRunnable, 5 * 1000)
            }
        }
    }

    override fun setupView() {
        super.setupView()
        BarUtils.setStatusBarLightMode(this, !isDarkMode())
    }

    override fun onResume() {
        super.onResume()
        // A resume re-queues the single poll only while the status is still 0.
        handler.removeCallbacks(pollRunnable)
        // Missing data or a null applyStatus counts as DEFAULT_STATUS, so it also queues the poll.
        if ((openAccountData?.applyStatus ?: DEFAULT_STATUS) == DEFAULT_STATUS) {
            handler.postDelayed(pollRunnable, 5 * 1000)
        }
    }

    override fun onDestroy() {
        // Removing the poll before super.onDestroy stops a queued poll from running against a
        // destroyed activity.
        handler.removeCallbacks(pollRunnable)
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATUS = 0
    }
}
