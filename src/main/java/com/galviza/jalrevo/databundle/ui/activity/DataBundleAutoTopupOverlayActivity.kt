/*
 * Shows a bottom-sheet overlay offering a data auto top-up plan for the order passed in through
 * ARouter extras. setupView injects the routed fields, builds the agreement line and click
 * handlers, and hooks the MotionLayout so that reaching the start state finishes the activity.
 * processLogic fills in prices and plan labels from orderDetail and animates the sheet to its end
 * state, or finishes at once when no order was passed. Back presses and both observed LiveData
 * streams close the page through collapseOverlay, so those exits play the reverse transition
 * before finish.
 */
package com.galviza.jalrevo.databundle.ui.activity

import app.databundle.click.AutoTopupOverlayClickListener
import android.graphics.Paint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.databundle.viewmodel.DataBundleHomeViewModel
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.AutoRenewalOrderBean
import com.galviza.jalrevo.teller.databinding.QtActivityDatabundleAutoTopupOverlayBinding
import com.blankj.utilcode.util.SpanUtils
import app.util.CommonUtils
import app.util.StatisticsUtil

@Route(path = "/databundle/auto_renew_overlay")
class DataBundleAutoTopupOverlayActivity :
    BaseMvvmVBActivity<DataBundleHomeViewModel, QtActivityDatabundleAutoTopupOverlayBinding>() {


    @JvmField
    @Autowired(name = "orderNo")
    var orderNo: String = ""

    /**
     * When this extra is absent it stays null, and processLogic then finishes the activity without
     * showing anything.
     */
    @JvmField
    @Autowired(name = "order_detail_type")
    var orderDetail: AutoRenewalOrderBean? = null

    override fun inflateBinding(): QtActivityDatabundleAutoTopupOverlayBinding {
        return QtActivityDatabundleAutoTopupOverlayBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(CustomViewR.color.transparent_54.colorInt(this), false)
        // Fills the @Autowired fields from the intent extras; processLogic reads orderDetail and
        // needs it set here.
        ARouter.getInstance().inject(this)

        // Without LinkMovementMethod the ClickableSpan below would not receive taps.
        binding?.bottomContainer?.agreementText?.movementMethod = LinkMovementMethod.getInstance()
        // SpanUtils applies each setter to the segment appended just before it, so the plain
        // phrase gets the primary text colour and the agreement title gets the accent colour.
        binding?.bottomContainer?.agreementText?.text = SpanUtils().append("I confirm and accept ")
            .setForegroundColor(ContextCompat.getColor(this, R.color.ppColorTextPrimary))
            .append("Data Auto Top-up Plan Agreement")
            .setForegroundColor(ContextCompat.getColor(this, R.color.ppColorPrimary))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                }
            })
            .create()

        binding?.bottomContainer?.apply {
            // Tapping anywhere on the agreement text toggles the checkbox.
            agreementText.setOnClickListener {
                agreementCheckBox.isChecked = !agreementCheckBox.isChecked
            }
            agreementCheckBox.isChecked = true
            // OR-ing the flag is idempotent, so applying it again in processLogic leaves it
            // unchanged.
            firstTopupOriginalText.paintFlags =
                firstTopupOriginalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            // Close collapses the overlay; turn-on adds the auto top-up task once the agreement is
            // ticked; "don't remind me" disables the pop-up (AutoTopupOverlayClickListener modes).
            closeImage.setOnClickListener(AutoTopupOverlayClickListener(this@DataBundleAutoTopupOverlayActivity, 0))
            turnOnButton.setOnClickListener(AutoTopupOverlayClickListener(this@DataBundleAutoTopupOverlayActivity, 1))
            dontRemindText.setOnClickListener(AutoTopupOverlayClickListener(this@DataBundleAutoTopupOverlayActivity, 2))

        }
        binding?.rootLayout?.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {
            }

            override fun onTransitionChange(p0: MotionLayout?, p1: Int, p2: Int, p3: Float) {
            }

            // Collapsing back to the start state closes the page
            override fun onTransitionCompleted(p0: MotionLayout?, stateId: Int) {
                // R.id.start is reached after collapseOverlay's transitionToStart, so finishing
                // here lets the collapse animation play first.
                if (stateId == R.id.start) {
                    finish()
                }
            }

            override fun onTransitionTrigger(p0: MotionLayout?, p1: Int, p2: Boolean, p3: Float) {
            }

        })
        // Turns off touch-driven swiping, so only the programmatic transitions move the sheet.
        binding?.rootLayout?.setInteractionEnabled(false)
        StatisticsUtil.getInstance().trackView("DataResultPage_AutoNewPopUp")
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * super is not called, so back runs the collapse animation and the transition listener
     * finishes the page.
     */
    override fun onBackPressed() {
        collapseOverlay()
    }

    override fun processLogic(bundle: Bundle?) {
        orderDetail?.also { orderDetail ->
            val amount = orderDetail.amount ?: 0L
            val discountLabel = orderDetail.discountAmount ?: 0L
            val hasDiscountLabel = orderDetail.discountAmount != null
            val payAmount = amount - discountLabel
            val bottomLayout = binding?.bottomContainer
            val planAmountText = bottomLayout?.titleText
            planAmountText?.text =
                if (hasDiscountLabel) CommonUtils.formatCurrencyNoDecimals(
                    payAmount,
                    true
                ) + " " + getString(R.string.qt_betting_auto_renew_offer_suffix)
                else getString(R.string.qt_auto_top_up_airtime) + " " + CommonUtils.formatCurrencyNoDecimals(
                    amount,
                    true
                )
            // With timeType 1 the title and subtitle are joined and only the subtitle gets the
            // medium font; any other value shows just the title.
            val autoRenewType = orderDetail.timeType
            val titleText =
                if (autoRenewType == 1) SpanUtils().append(
                    orderDetail.title ?: ""
                ).append(orderDetail.subTitle ?: "")
                    .setFontFamily("sans-serif-medium").create() else {
                    orderDetail.title ?: ""
                }
            bottomLayout?.planLabelText?.text = titleText
            // With timeType 1 the line reads "Top-up " then volume, unit, " - ", validity and its
            // unit in gold; otherwise it shows volume and unit in gold followed by "/" and
            // timeText. Null parts become empty text.
            if (autoRenewType == 1) {
                bottomLayout?.planAmountText?.text =
                    SpanUtils().append("Top-up ")
                        .setForegroundColor(R.color.ppColorTextNormal.colorInt(this))
                        .append(
                            (orderDetail.volume ?: "") + (orderDetail.volumeUnit ?: "") + " - " + (orderDetail.validity ?: "") + (orderDetail.validityUnit ?: "")
                        )
                        .setForegroundColor(R.color.qt_databundle_auto_renew_gold.colorInt(this))
                        .create()
            } else {
                bottomLayout?.planAmountText?.text =
                    SpanUtils().append((orderDetail.volume ?: "") + (orderDetail.volumeUnit ?: ""))
                        .setForegroundColor(R.color.qt_databundle_auto_renew_gold.colorInt(this))
                        .append("/" + (orderDetail.timeText ?: ""))
                        .setForegroundColor(R.color.ppColorTextPrimary.colorInt(this))
                        .create()
            }
            bottomLayout?.firstTopupLayout?.visibility =
                if (hasDiscountLabel) View.VISIBLE else View.GONE
            if (hasDiscountLabel) {
                bottomLayout?.apply {
                    firstTopupOriginalText.text = CommonUtils.formatCurrencyNoDecimals(amount, true)
                    firstTopupOriginalText.paintFlags =
                        firstTopupOriginalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    firstTopupDiscountText.text =
                        CommonUtils.formatCurrencyNoDecimals(discountLabel, true)
                    firstTopupDiscountText.setTextColor(
                        R.color.qt_databundle_auto_renew_gold.colorInt(
                            CommonHelpers.getCallerContext(this@DataBundleAutoTopupOverlayActivity)
                        )
                    )
                }
            }
            // Expands the sheet only once all fields are filled in.
            binding?.rootLayout?.transitionToEnd()
        } ?: finish()
    }

    /**
     * Reverses the transition; the page closes only when the listener sees the start state.
     */
    fun collapseOverlay() {
        binding?.rootLayout?.transitionToStart()
    }

    override fun initData() {
        // The first lambda collapses the overlay and the second shows the received value as a
        // short toast.
        CommonHelpers.observeLiveData(
            this,
            viewModel?.autoRenewalOrderLiveData,
            this,
            { collapseOverlay() },
            { Toast.makeText(this, it.toString(), Toast.LENGTH_SHORT).show() },
            false,
            null,
            240
        )


        // Any emission, whatever its value, closes the overlay.
        viewModel?.autoPendInLiveData?.observe(this) {
            collapseOverlay()
        }
    }

}
