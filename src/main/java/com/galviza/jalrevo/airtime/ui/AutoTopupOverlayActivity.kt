/*
 * Shows a scheduled airtime top-up offer as an animated bottom sheet, built from an
 * AirtimeScheduleTopUpBean and order number that ARouter injects in setupView, before processLogic
 * reads them. setupView builds the agreement link, wires the close, turn-on and don't-remind
 * buttons, and registers a transition listener. processLogic fills in the prices and slides the
 * sheet in by running the root MotionLayout to its end state. Leaving runs the transition back to
 * start, and the listener finishes the activity only when that state is reached, so the sheet
 * always animates out first. initData routes the view model's task submit and add-task results to
 * their handlers.
 */
package com.galviza.jalrevo.airtime.ui

import app.databundle.click.AutoTopupOverlayClickListener2 as AgreementClickListener
import airtime.AutoTopupOverlayClickListener
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.transfer.tobank.CallbackDispatcher as TaskSuccessCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.airtime.bean.rsp.AirtimeScheduleTopUpBean
import com.galviza.jalrevo.airtime.viewmodel.ScheduleTopUpViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.databinding.QtActivityAutoTopupOverlayBinding
import app.account.login.DispatchLambda as TaskFailureCallback
import app.home.ui.ResultHandler
import app.resources2.StringResources
import app.resources12.ViewIds
import app.betting.callbacks.ActionClickableSpan
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.StatisticsUtil

/**
 * desc auto top up overlay
 */
@Route(path = "/airtime/auto_topup_overlay")
class AutoTopupOverlayActivity :
    BaseMvvmVBActivity<ScheduleTopUpViewModel, QtActivityAutoTopupOverlayBinding>() {

    /**
     * ARouter fills this from the "orderNo" extra; it stays empty when the extra is absent.
     */
    @Autowired(name = "orderNo")
    @JvmField
    var orderNo: String = ""

    /**
     * Stays null when no "KEY_DATA" extra is passed, and processLogic then closes the screen at
     * once.
     */
    @Autowired(name = "KEY_DATA")
    @JvmField
    var topUpBean: AirtimeScheduleTopUpBean? = null

    override fun initData() {
        viewModel?.taskSubmit?.observe(this, Observer(ResultHandler(5, this, this)))
        // 240 is the default-argument mask of the helper
        CommonHelpers.observeLiveData(
            this,
            viewModel?.addTaskResult,
            this,
            TaskSuccessCallback(this, 4),
            TaskFailureCallback(this, 25),
            false,
            null,
            240
        )
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorIds.transparent_54, this), false)
    }

    override fun onBackPressed() {
        // Back does not finish directly: the reverse transition runs and onTransitionCompleted
        // calls finish once the start state is reached.
        playExitTransition()
    }

    override fun inflateBinding(): QtActivityAutoTopupOverlayBinding {
        return QtActivityAutoTopupOverlayBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    override fun processLogic(savedInstanceState: Bundle?) {
        // With no bean there is nothing to price, so the activity closes and the return skips the
        // rest.
        topUpBean ?: run {
            finish()
            return
        }
        val amount = topUpBean?.amount ?: 0L
        val discountAmount = topUpBean?.discountAmount ?: 0L
        // A discount counts as present whenever discountAmount is non-null, so a zero discount
        // still shows the discount row.
        val hasDiscount = topUpBean?.discountAmount != null
        // For example, amount 1000 with discount 200 gives 800, and the title becomes the
        // formatted 800 plus the offer suffix; without a discount it reads the top-up label plus
        // 1000.
        val discountedAmount = amount - discountAmount
        val amountText = CommonUtils.formatCurrencyNoDecimals(amount, true)
        binding?.bottomLayout?.let {
            it.titleText.text = if (hasDiscount) {
                CommonUtils.formatCurrencyNoDecimals(discountedAmount, true) + " " + getString(StringResources.qt_betting_auto_renew_offer_suffix)
            } else {
                getString(StringResources.qt_auto_top_up_airtime) + " " + amountText
            }
        }
        // Shows the full amount in the primary colour followed by "/timeText"; a missing timeText
        // leaves a trailing slash.
        binding?.bottomLayout?.planAmountText?.text = ScreenHelpers.newSpan(amountText)
            .setForegroundColor(colorInt(ColorRes2.ppColorPrimary, this))
            .append("/${topUpBean?.timeText ?: ""}")
            .setForegroundColor(colorInt(ColorRes2.ppColorTextPrimary, this))
            .create()
        // The strike-through set in setupView makes the original amount read as the crossed-out
        // price next to the discount.
        binding?.bottomLayout?.firstTopupLayout?.isVisible = hasDiscount
        if (hasDiscount) {
            binding?.bottomLayout?.firstTopupOriginalText?.text = CommonUtils.formatCurrencyNoDecimals(amount, true)
            binding?.bottomLayout?.firstTopupDiscountText?.text = CommonUtils.formatCurrencyNoDecimals(discountAmount, true)
        }
        // Starts the entrance animation; reaching the end state leaves the activity open.
        binding?.rootLayout?.transitionToEnd()
    }

    fun playExitTransition() {
        binding?.rootLayout?.transitionToStart()
    }

    override fun setupView() {
        super.setupView()
        // Injection must come before processLogic, which reads topUpBean and returns early if it
        // is null.
        ARouter.getInstance().inject(this)
        // Without LinkMovementMethod, the click span on the agreement text would not receive taps.
        binding?.bottomLayout?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        binding?.bottomLayout?.agreementText?.text =
            ScreenHelpers.newSpan("I confirm and accept ")
                .setForegroundColor(ContextCompat.getColor(this, ColorRes2.ppColorTextPrimary))
                .append("Schedule top up airtime agreement")
                .setForegroundColor(ContextCompat.getColor(this, ColorRes2.ppColorPrimary))
                .setClickSpan(
                    ActionClickableSpan(this, 20)
                )
                .create()
        binding?.bottomLayout?.apply {
            // The whole text view also gets a listener, alongside the span that covers only the
            // agreement phrase.
            agreementText.setOnClickListener(
                AgreementClickListener(
                    this,
                    1,
                )
            )
            // The agreement checkbox starts checked.
            agreementCheckBox.isChecked = true
            firstTopupOriginalText.paintFlags = firstTopupOriginalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding?.bottomLayout?.apply {
            // All three buttons share one listener class and are told apart by the index passed
            // with the activity: 0, 1 or 2.
            closeImage.setOnClickListener(
                AutoTopupOverlayClickListener(
                    this@AutoTopupOverlayActivity,
                    0
                )
            )
            turnOnButton.setOnClickListener(
                AutoTopupOverlayClickListener(
                    this@AutoTopupOverlayActivity,
                    1
                )
            )
            dontRemindText.setOnClickListener(
                AutoTopupOverlayClickListener(
                    this@AutoTopupOverlayActivity,
                    2
                )
            )
        }
        binding?.rootLayout?.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout?,
                startId: Int,
                endId: Int,
                progress: Float
            ) = Unit

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Only the start state ends the screen, which is reached after playExitTransition;
                // the end state is the shown sheet.
                if (currentId == ViewIds.start) {
                    finish()
                }
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) = Unit
        })
        // The view event is recorded each time setupView runs.
        StatisticsUtil.getInstance().trackView("TransResultAutoTopAirtime")
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
