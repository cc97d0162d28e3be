/*
 * Shows the QR card order summary before submission. The applicant request and fee breakdown
 * arrive as Parcelable intent extras, and the delivery/personal info view and fee rows are filled
 * from them. The terms text gets a clickable span that opens the protocol web page. The apply
 * result is observed from the view model: a successful response navigates to the preview page
 * carrying both the response data and the original request, while failures go to the shared error
 * handler or an error message. The protocol check box, delivery-fee label and confirm button each
 * get a listener built with this activity.
 */
package com.galviza.jalrevo.qrcard.ui.activity

import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.manager.CustomerServiceManager
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.BigDecimalUtil
import com.galviza.jalrevo.core.util.RespErrorHandler
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.qrcard.bean.req.ApplyQrCardReq
import com.galviza.jalrevo.qrcard.bean.resp.ApplyQrCardResp
import com.galviza.jalrevo.qrcard.bean.resp.GetApplyQrCardFeeResp
import com.galviza.jalrevo.qrcard.ui.view.DeliveryAndPersonalInfoView
import com.galviza.jalrevo.qrcard.ui.viewmodel.QRCardOrderConfirmViewModel
import resource.Resource
import aj.AppIdRes
import aj.AppLayoutRes
import aj.AppStringRes
import app.resources7.DrawableIds
import java.math.BigDecimal
import java.util.regex.Pattern
import textutil.SpannableTextHelper
import textutil.TextColorHelper
import feelisteners.ContactServiceClickListener
import checklisteners.ProtocolCheckedChangeListener
import clicklisteners.InfoItemValueClickListener
import viewutil.ViewUtils

/**
 * QR card order confirm page.
 */
@Route(path = "/qr_card/order_confirm_activity")
class QRCardOrderConfirmActivity : BaseMvvmActivity<QRCardOrderConfirmViewModel>() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Read once from the intent and cached by lazy. A missing extra gives null, which skips the
     * personal info update and passes null on to the preview page.
     */
    val applyQrCardReq by lazy { intent.getParcelableExtra<ApplyQrCardReq>("apply_qr_card_info") }
    /**
     * A null value skips the whole fee section in processLogic, leaving those rows as laid out.
     */
    private val qrCardFeeInfo by lazy { intent.getParcelableExtra<GetApplyQrCardFeeResp.QRCardFeeInfo>("qr_card_fee_info") }

    override fun getLayoutId(): Int {
        return AppLayoutRes.qr_card_order_confirm_activity
    }

    override fun setupView() {
        super.setupView()

        initStatusBar(ContextCompat.getColor(this, ColorRes.cv_color_f6f6fa), true)

        // update check box
        findViewById<CheckBox>(AppIdRes.ckProtocol).setOnCheckedChangeListener(ProtocolCheckedChangeListener(this))

        findViewById<TextView>(AppIdRes.tvTermsConditions).apply {
            // Both strings are read from the same view, so keyword holds the full text. It is
            // compiled as a case-insensitive regular expression, and only its first match receives
            // the span.
            val protocolText = text.toString()
            val keyword = findViewById<TextView>(AppIdRes.tvTermsConditions).text.toString()

            val clickCallback = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the protocol page, titled with the terms-and-conditions string
                    // resource.
                    CustomerServiceManager.openWebPage(
                        "https://h5.qrcard.example/h5/createQrCard/qrProtocol",
                        getString(AppStringRes.qr_terms_and_conditions)
                    )
                }

                // super applies the default link styling, which is the link color plus underline.
                // The color is then overridden with the primary color, and the underline stays.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(this@QRCardOrderConfirmActivity, ColorRes.base_colorPrimary)
                }
            }

            val spanString = SpannableStringBuilder(protocolText as CharSequence?)
            // With empty text there is nothing to match, so the plain text is set back and no span
            // is attached.
            if (TextUtils.isEmpty(keyword)) {
                text = protocolText
                return@apply
            }
            val pattern = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(protocolText)
            // When nothing matches, the builder is still applied below, just without a clickable
            // span.
            if (matcher.find()) {
                val end = matcher.end()
                val start = matcher.start()
                TextColorHelper.setHighlightColor(this, android.R.color.transparent)
                spanString.setSpan(clickCallback, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            SpannableTextHelper.setSpannableText(this, spanString)
        }

        findViewById<RoundedTextView>(AppIdRes.rtvConfirm).setOnClickListener(InfoItemValueClickListener(this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // update personal info view
        applyQrCardReq?.run {
            findViewById<DeliveryAndPersonalInfoView>(AppIdRes.viewDeliveryAndPersonalInfo).updateView(this)
        }

        qrCardFeeInfo?.run {
            findViewById<TextView>(AppIdRes.tvCardFeeAmount).text = AmountFormatUtils.formatAmount(
                cardAmount,
                true
            )
            // Assigning flags replaces all paint flags, so only strike-through and anti-aliasing
            // remain on the original-price text.
            findViewById<TextView>(AppIdRes.tvOriginalCardFeeAmount).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            findViewById<TextView>(AppIdRes.tvOriginalCardFeeAmount).text = AmountFormatUtils.formatAmount(
                originalCardAmount,
                true
            )
            findViewById<TextView>(AppIdRes.tvDeliveryFee).setOnClickListener(ContactServiceClickListener(this, this@QRCardOrderConfirmActivity))
            // A positive delivery fee is formatted. Zero or a negative amount leaves the text
            // empty, and the block below puts the free icon at the end of the same view. For
            // example, deliveryAmount 0 gives "" plus the icon.
            findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).text = if (deliveryAmount > 0) {
                AmountFormatUtils.formatAmount(deliveryAmount, true)
            } else {
                ""
            }
            findViewById<TextView>(AppIdRes.tvOriginalDeliveryFeeAmount).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            findViewById<TextView>(AppIdRes.tvOriginalDeliveryFeeAmount).text = AmountFormatUtils.formatAmount(
                originalDeliveryAmount,
                true
            )
            if (deliveryAmount <= 0) {
                val dr = ContextCompat.getDrawable(this@QRCardOrderConfirmActivity, DrawableIds.qr_icon_amount_free)
                if (dr != null) {
                    // setCompoundDrawables draws with the drawable's current bounds, so the bounds
                    // are set to the intrinsic size first. Otherwise the icon would have zero size
                    // and not appear.
                    dr.setBounds(0,0,dr.intrinsicWidth,dr.intrinsicHeight)
                    findViewById<TextView>(AppIdRes.tvDeliveryFeeAmount).setCompoundDrawables(null,null,dr,null)
                }
            }
            findViewById<TextView>(AppIdRes.tvTotalAmount).text = AmountFormatUtils.formatAmount(
                totalAmount,
                true
            )
            findViewById<TextView>(AppIdRes.tvOriginalTotalAmount).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // original total = original card fee + original delivery fee
            var originalTotal = BigDecimal.ZERO
            // Both amounts go through their string form into BigDecimal and are added, so 500 and
            // 200 give 700. If a conversion throws, the error is logged and the total stays zero,
            // so the struck-through total shows a formatted zero.
            try {
                originalTotal = BigDecimalUtil.toBigDecimal(originalCardAmount.toString())
                    .add(BigDecimalUtil.toBigDecimal(originalDeliveryAmount.toString()))
            } catch (e: Exception) {
                Log.e("BigDecimalUtil", e.message, e.fillInStackTrace())
            }
            // toLong discards any fractional part of the sum before formatting.
            findViewById<TextView>(AppIdRes.tvOriginalTotalAmount).text = AmountFormatUtils.formatAmount(
                originalTotal.toLong(),
                true
            )
        }
    }

    override fun initData() {
        super.initData()
        // The loading dialog is shown on Loading and hidden on both Success and Error.
        mViewModel.applyQrCardResult?.observe(this, Observer {
            val showLoading = true
            when (it) {
                is Resource.Loading -> {
                    if (showLoading) showLoadingDialog(true)
                }
                is Resource.Success<*> -> {
                    if (showLoading) showLoadingDialog(false)
                    // The success data is cast to ApplyQrCardResp. isSuccess then chooses between
                    // navigation and handing respCode and respMsg to RespErrorHandler.
                    val applyResp = it.data as ApplyQrCardResp
                    if (applyResp.isSuccess) {
                        // The preview page receives the apply response data and the same request
                        // this page was opened with.
                        ARouter.getInstance().build("/qr_card/preview_activity")
                            .withParcelable("qr_card_apply_result", applyResp.data)
                            .withParcelable("apply_qr_card_info", applyQrCardReq)
                            .navigation()
                    } else {
                        RespErrorHandler.handleRespError(this@QRCardOrderConfirmActivity, applyResp.respCode, applyResp.respMsg)
                    }
                }
                is Resource.Error -> {
                    if (showLoading) showLoadingDialog(false)
                    val errMsg =it.message
                    // An empty or null error message shows nothing.
                    if (!TextUtils.isEmpty(errMsg)) ViewUtils.showErrorMessage(this@QRCardOrderConfirmActivity, errMsg)
                }
            }
        })
    }
}
