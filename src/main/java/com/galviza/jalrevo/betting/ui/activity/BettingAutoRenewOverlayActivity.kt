/*
 * Shows a betting auto-renewal offer as an overlay whose root MotionLayout slides it in and out.
 * processLogic plays the show animation, parses the recommendation JSON that injection put into
 * extraData, and fills the title, price and optional first-top-up discount row. Missing or
 * unparseable data hides the overlay at once. The close button, back press and successful create
 * or popup-disable results all call hideOverlay, which only plays the reverse animation. The
 * transition listener finishes the activity once the start state is reached, so every close path
 * waits for the animation.
 */
package com.galviza.jalrevo.betting.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.camera.core.impl.utils.executor.observeLiveData
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.betting.viewmodel.BettingHomeViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.bean.resp.BettingAutoRenewalRecommendRsp
import com.galviza.jalrevo.teller.databinding.QtActivityBettingAutoRenewOverlayBinding
import com.galviza.jalrevo.util.ToastUtils
import com.blankj.utilcode.util.SpanUtils
import app.betting.callbacks.AutoRenewOverlayClickListener
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import app.resources2.StringResources
import app.resources2.ColorRes2 as TellerColors
import app.resources2.ViewIds
import app.theme.ColorRes2

@Route(
    path = "/betting/auto_renew_overlay",
    name = "Betting 自动续费弹窗",
)
class BettingAutoRenewOverlayActivity :
    BaseMvvmVBActivity<BettingHomeViewModel, QtActivityBettingAutoRenewOverlayBinding>() {

    @JvmField
    var orderNo: String = ""

    @JvmField
    var extraData: String? = null

    /**
     * Set only after extraData parses; until then, agreement clicks pass a null tipsLan to
     * transactionLink.
     */
    var recommendation: BettingAutoRenewalRecommendRsp? = null

    override fun inflateBinding(): QtActivityBettingAutoRenewOverlayBinding = QtActivityBettingAutoRenewOverlayBinding.inflate(layoutInflater)

    override fun setupView() {
        super.setupView()
        initStatusBar(ColorIds.transparent_54.colorInt(this), false)
        // Fills orderNo and extraData from the intent extras, which processLogic reads.
        ARouter.getInstance().inject(this)
        // Without LinkMovementMethod, the ClickableSpan below would never receive taps.
        binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
        binding?.tvAgreement?.text = SpanUtils()
            .append(getString(StringResources.qt_betting_auto_renew_agreement_prefix))
            .setForegroundColor(ColorRes2.ppColorTextPrimary.colorInt(this))
            .append(getString(StringResources.qt_betting_auto_renew_agreement_link))
            .setForegroundColor(TellerColors.qt_betting_auto_renew_gold.colorInt(this))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The view's own click is still pending at this point, so drop it to open the agreement once.
                    widget.cancelPendingInputEvents()
                    onAgreementClick()
                }
            })
            .create()
        // Taps outside the linked span also open the agreement.
        binding?.tvAgreement?.setOnClickListener { onAgreementClick() }
        binding?.cbAgreement?.isChecked = true
        // OR-ing keeps the view's existing paint flags and adds strike-through, so the original
        // price shows crossed out.
        binding?.tvFirstTopupOriginal?.paintFlags =
            binding?.tvFirstTopupOriginal?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG) ?: Paint.STRIKE_THRU_TEXT_FLAG
        binding?.btnClose?.setOnClickListener { hideOverlay() }
        binding?.btnTurnOn?.setOnClickListener(AutoRenewOverlayClickListener(this, 2))
        binding?.tvDontRemind?.setOnClickListener(AutoRenewOverlayClickListener(this, 3))
        binding?.root?.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float,
            ) = Unit

            // Both directions complete here, so only a finished hide (back at start) closes the
            // activity; the show animation ends at the end state and is ignored.
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (currentId == ViewIds.start) {
                    finish()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) = Unit
        })
        // Turns off user dragging and swiping of the MotionLayout, so the state changes only
        // through transitionToEnd and transitionToStart.
        binding?.root?.setInteractionEnabled(false)
        StatisticsUtil.getInstance().trackView("BettingResultPage_AutoNewPopUp")
    }

    override fun initData() {
        observeLiveData(this, viewModel?.transactionLinkLiveData, this, success = {}, nonSuccess = {})
        viewModel?.resultLiveData?.observe(this) { result ->
        }
        // Turning auto-renew on or switching the pop-up off closes the overlay through its hide
        // animation, as the data bundle overlay does; a failure shows its message.
        observeLiveData(this, viewModel?.autoRenewalCreateLiveData, this, success = { hideOverlay() }, nonSuccess = { ToastUtils.showLong(it) })
        observeLiveData(this, viewModel?.autoRenewalPopupDisableLiveData, this, success = { hideOverlay() }, nonSuccess = { ToastUtils.showLong(it) })
    }

    override fun onBackPressed() {
        hideOverlay()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Starts the show animation before parsing, so a parse failure plays the hide animation
        // from wherever the show has reached.
        binding?.root?.transitionToEnd()
        val parsed = extraData
            ?.takeIf { it.isNotBlank() }
            ?.let { runCatching { HandlerWrapper.getInstance().fromJson(it, BettingAutoRenewalRecommendRsp::class.java) as BettingAutoRenewalRecommendRsp? }.getOrNull() }
        if (parsed == null) {
            hideOverlay()
            return
        }

        recommendation = parsed
        val originalAmount = parsed.businessAmount ?: 0L
        val discountAmount = parsed.discountAmount ?: 0L
        // The offer depends only on discountAmount being present, so a discount of 0 still shows
        // the offer row. Example: businessAmount 5000 and discountAmount 1000 give a title built
        // from 4000 plus the offer suffix, while the row shows 5000 struck through and 1000.
        val hasOffer = parsed.discountAmount != null
        val finalAmount = originalAmount - discountAmount
        binding?.tvTitle?.text = if (hasOffer) {
            "${CommonUtils.formatCurrencyNoDecimals(finalAmount, true)} ${getString(StringResources.qt_betting_auto_renew_offer_suffix)}"
        } else {
            getString(StringResources.qt_betting_auto_renew_title)
        }
        val originalPrice = CommonUtils.formatCurrencyNoDecimals(originalAmount, true)
        // A timeText of "month" becomes "/month" after the gold price; a null or empty timeText
        // adds nothing.
        val periodSuffix = parsed.timeText?.takeIf { it.isNotEmpty() }?.let { "/$it" } ?: ""
        binding?.tvPlanAmount?.text = SpanUtils()
            .append(originalPrice)
            .setForegroundColor(TellerColors.qt_betting_auto_renew_gold.colorInt(this))
            .append(periodSuffix)
            .setForegroundColor(ColorRes2.ppColorTextPrimary.colorInt(this))
            .create()
        binding?.llFirstTopupRow?.visibility = if (hasOffer) View.VISIBLE else View.GONE
        if (hasOffer) {
            binding?.tvFirstTopupOriginal?.text = CommonUtils.formatCurrencyNoDecimals(originalAmount, true)
            binding?.tvFirstTopupDiscount?.text = CommonUtils.formatCurrencyNoDecimals(discountAmount, true)
        }
    }

    private fun onAgreementClick() {
        // The result comes back through transactionLinkLiveData, observed in initData.
        viewModel?.transactionLink(recommendation?.tipsLan)
    }

    /**
     * Only starts the reverse animation; the listener calls finish when it completes.
     */
    fun hideOverlay() {
        binding?.root?.transitionToStart()
    }

    /**
     * Lets this screen follow night mode.
     */
    override fun isForceNoNightMode(): Boolean = false
}
