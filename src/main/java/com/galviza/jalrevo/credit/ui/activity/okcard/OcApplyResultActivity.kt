package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ads.DrawableUtils
import app.cache.CreditRepository
import app.credit.callback2.ApplyPendingViewLookup
import app.credit.callback2.ApplyResultViewLookup
import app.credit.callback2.OcApplyResultAdListener
import app.credit.callback2.OcApplyResultClickListener
import app.resources7.LayoutIds
import app.util.CommonUtils
import app.util.HandlerWrapper
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultData
import com.galviza.jalrevo.credit.bean.resp.OcApplyResultResp
import com.galviza.jalrevo.credit.ui.dialog.OcApplyResultExitDialog
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Result of an OK card application, opened with the result as JSON in "oc_apply_result".
 * applyStatus 0 (activating) shows the four pending steps with a 10 s countdown and polls the status
 * again; when the countdown ends still pending, the page closes itself after maxRetry seconds.
 * 1 shows the granted credit, anything else the failure with its errorContent.
 */
@Route(path = "/credit_score/oc_apply_result_activity")
class OcApplyResultActivity : BaseActivity() {

    @JvmField
    var applyResultData: OcApplyResultData? = null

    /** The same result as [applyResultData], under the name the timer tasks use. */
    var resultData: OcApplyResultData?
        get() = applyResultData
        set(value) {
            applyResultData = value
        }

    /** Seconds left on the pending countdown; one step of the pending animation per second. */
    var countdown: Int = COUNTDOWN_SECONDS

    /** Seconds left before a still-pending page closes itself. */
    var maxRetry: Int = AUTO_EXIT_SECONDS

    val rotateHandler = Handler(Looper.getMainLooper())
    val delayHandler = Handler(Looper.getMainLooper())

    val startRotateRunnable = lazy { ApplyResultViewLookup(this, 24).invoke() as Runnable }
    val autoExitRunnable = lazy { ApplyResultViewLookup(this, 23).invoke() as Runnable }
    private val statusRunnable = lazy { ApplyResultViewLookup(this, 21).invoke() as Runnable }

    // Pending steps: a spinner per step, its end mark and its tips text.
    val spinnerSecond: ImageView by lazy { ApplyResultViewLookup(this, 29).invoke() as ImageView }
    val spinnerThird: ImageView by lazy { ApplyResultViewLookup(this, 26).invoke() as ImageView }
    val spinnerFourth: ImageView by lazy { ApplyResultViewLookup(this, 2).invoke() as ImageView }
    val shareButton = lazy { ApplyResultViewLookup(this, 28).invoke() as ImageView }
    val subtitleView = lazy { ApplyResultViewLookup(this, 27).invoke() as TextView }
    val footerView = lazy { ApplyResultViewLookup(this, 25).invoke() as ImageView }
    val headerView = lazy { ApplyResultViewLookup(this, 14).invoke() as TextView }
    val iconView = lazy { findViewById<ImageView>(R.id.pending_four_end_iv) }
    val backgroundView = lazy { ApplyResultViewLookup(this, 0).invoke() as TextView }
    val titleView = lazy { ApplyPendingViewLookup(this, 2).invoke() as ImageView }
    val detailView = lazy { ApplyResultViewLookup(this, 22).invoke() as TextView }
    val progressView = lazy { ApplyResultViewLookup(this, 11).invoke() as TextView }
    val rightSideView = lazy { ApplyPendingViewLookup(this, 5).invoke() as TextView }
    val errorTextView = lazy { ApplyResultViewLookup(this, 17).invoke() as TextView }
    val extraView = lazy { ApplyResultViewLookup(this, 6).invoke() as LinearLayout }

    private val pendingLayout by lazy { ApplyPendingViewLookup(this, 3).invoke() as LinearLayout }
    private val closeTipsLayout by lazy { ApplyPendingViewLookup(this, 6).invoke() as LinearLayout }
    private val successLayout by lazy { ApplyResultViewLookup(this, 13).invoke() as LinearLayout }
    private val failedLayout by lazy { ApplyResultViewLookup(this, 18).invoke() as LinearLayout }
    private val creditAmountView by lazy { ApplyResultViewLookup(this, 12).invoke() as TextView }
    private val quotaContentView by lazy { ApplyResultViewLookup(this, 10).invoke() as TextView }

    override fun getLayoutId(): Int = LayoutIds.cs_oc_apply_result_layout

    override fun initData() {
        val json = intent.getStringExtra("oc_apply_result")
        if (!json.isNullOrEmpty()) {
            applyResultData = HandlerWrapper.getInstance().gson.fromJson(json, OcApplyResultData::class.java)
        }
    }

    override fun setupView() {
        (ApplyResultViewLookup(this, 16).invoke() as View).setOnClickListener(OcApplyResultClickListener(this, 1))
        (ApplyPendingViewLookup(this, 4).invoke() as View).setOnClickListener(OcApplyResultClickListener(this, 2))
        // Ad slots: the three success slots, the result slot and the two bottom slots.
        val adViews = listOf(
            ApplyResultViewLookup(this, 4).invoke(),
            ApplyResultViewLookup(this, 3).invoke(),
            ApplyResultViewLookup(this, 1).invoke(),
            ApplyResultViewLookup(this, 5).invoke(),
            ApplyPendingViewLookup(this, 8).invoke(),
            ApplyPendingViewLookup(this, 7).invoke()
        )
        adViews.forEachIndexed { mode, view ->
            (view as SingleAdView?)?.setAdListener(OcApplyResultAdListener(this, mode))
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        updateView()
    }

    /** Shows the panel of the current applyStatus. */
    fun updateView() {
        val data = applyResultData
        pendingLayout.visibility = View.GONE
        successLayout.visibility = View.GONE
        failedLayout.visibility = View.GONE
        when (data?.applyStatus) {
            0 -> {
                pendingLayout.visibility = View.VISIBLE
                if (countdown == COUNTDOWN_SECONDS) {
                    rotateHandler.post(startRotateRunnable.value)
                }
                if (countdown >= 0) {
                    // Asks again while the countdown runs.
                    delayHandler.postDelayed(statusRunnable.value, STATUS_POLL_MS)
                } else {
                    closeTipsLayout.visibility = View.VISIBLE
                    delayHandler.post(autoExitRunnable.value)
                }
            }
            1 -> {
                stopPending()
                successLayout.visibility = View.VISIBLE
                creditAmountView.text = CommonUtils.formatCurrency(data?.creditQuota ?: 0L, true)
                quotaContentView.text = data?.changeQuotaContent
                quotaContentView.visibility = if (data?.changeQuotaContent.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            else -> {
                stopPending()
                failedLayout.visibility = View.VISIBLE
                errorTextView.value.text = data?.errorContent
            }
        }
    }

    private fun stopPending() {
        rotateHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
    }

    /** Asks for the latest result of this application and shows it. */
    fun queryOcStatus() {
        CreditRepository.getInstance().api.queryOcStatus(applyResultData?.applyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<OcApplyResultResp> {
                override fun onSubscribe(d: Disposable) {
                    addSubscription(d)
                }

                override fun onNext(resp: OcApplyResultResp) {
                    if (resp.isSuccess && resp.data != null) {
                        applyResultData = resp.data
                    }
                    updateView()
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort(e.message)
                    updateView()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * While the result is pending and a stay quota is offered, the exit dialog offers it first;
     * otherwise the page closes.
     */
    fun onBackClick() {
        val data = applyResultData
        val stayQuota = data?.config?.stayQuota
        if (data?.applyStatus == 0 && stayQuota != null) {
            OcApplyResultExitDialog(this, stayQuota).show()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        onBackClick()
    }

    override fun onDestroy() {
        stopPending()
        super.onDestroy()
    }

    companion object {
        const val defaultCode = 0
        const val COUNTDOWN_SECONDS = 10
        const val AUTO_EXIT_SECONDS = 5
        const val STATUS_POLL_MS = 3000L

        @JvmStatic
        fun reportAd(activity: OcApplyResultActivity, adEntity: AdEntity) {
            DrawableUtils.handleAdClick(adEntity)
        }
    }
}
