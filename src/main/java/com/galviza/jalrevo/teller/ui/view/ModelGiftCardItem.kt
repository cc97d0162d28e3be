/*
 * Fills a gift-card order view from a BillPaymentOrderDetailRsp: operator logo, name and country,
 * a two-size price line, redeem code and/or pin, expiry date, instructions and a note.
 * bindOrderDetail is the only entry point. It first hides the copy icon, pin group and expiry
 * group, then shows only those the response supports, so rebinding does not leave stale rows. Taps
 * on the instructions and on the copy icon go to BillPaymentOrderClickListener with the response
 * and a mode number.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.text.TextUtils
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.View
import app.callback.DispatchFunction
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.teller.databinding.QtViewLayoutGiftCardItemBinding
import com.blankj.utilcode.util.SpanUtils
import icons.jalrevo.IconResources
import app.image.ImageRequestOptions
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.teller.BillPaymentOrderClickListener
import app.util.CommonUtils
import app.view.setVisibleOrGone

class ModelGiftCardItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: QtViewLayoutGiftCardItemBinding? = QtViewLayoutGiftCardItemBinding.bind(
        View.inflate(context, LayoutRes.qt_view_layout_gift_card_item, this)
    )

    fun bindOrderDetail(rsp: BillPaymentOrderDetailRsp?) {
        // A null response returns early and leaves every view as it was.
        rsp ?: return
        // An empty logo skips loading, so the image view keeps whatever it showed before.
        if (!TextUtils.isEmpty(rsp.billerLogo)) {
            CommonUtils.loadImageWithRequestOptions(
                binding?.ivGiftCardOperatorIcon,
                rsp.billerLogo,
                ImageRequestOptions().transform(RoundedCorners(getDp(2)))
            )
        }
        binding?.tvGiftCardOperatorName?.text = rsp.billerName ?: ""
        binding?.tvGiftCardCountryName?.text = rsp.countryName ?: ""
        // The currency symbol is drawn at 14dp and paymentItemName at 22dp. For example, "$" is
        // small and "25" is large.
        val title = SpanUtils()
            .append(rsp.currencySymbol ?: "").setFontSize(getDp(14))
            .append(rsp.paymentItemName ?: "").setFontSize(getDp(22))
            .create()
        binding?.tvGiftCardOperatorPrice?.text = title

        binding?.ivGiftCardCopy?.setVisibleOrGone(false)
        binding?.gPin?.setVisibleOrGone(false)
        binding?.gExpire?.setVisibleOrGone(false)
        // Neither code nor pin shows an error text under the code-or-pin title, and a pin alone
        // shows the pin title.
        if (TextUtils.isEmpty(rsp.redeemCode) && TextUtils.isEmpty(rsp.redeemPin)) {
            binding?.tvGiftCardCodeTitle?.text = context.getString(StringResources.qt_code_or_pin)
            binding?.tvGiftCardCode?.text = context.getString(StringResources.qt_code_pin_error)
        } else if (TextUtils.isEmpty(rsp.redeemCode) && !TextUtils.isEmpty(rsp.redeemPin)) {
            binding?.tvGiftCardCodeTitle?.text = context.getString(StringResources.qt_pin)
            binding?.tvGiftCardCode?.text = rsp.redeemPin
        } else if (TextUtils.isEmpty(rsp.redeemCode) || !TextUtils.isEmpty(rsp.redeemPin)) {
            binding?.tvGiftCardCode?.text = rsp.redeemCodeDisplay
            binding?.ivGiftCardCopy?.setVisibleOrGone(true)
            binding?.tvGiftCardPin?.text = rsp.redeemPin
            binding?.gPin?.setVisibleOrGone(true)
        } else {
            binding?.tvGiftCardCode?.text = rsp.redeemCodeDisplay
            binding?.ivGiftCardCopy?.setVisibleOrGone(true)
        }
        // A null expireTime counts as 0, so the expiry group stays hidden unless the time is
        // positive.
        if ((rsp.expireTime ?: 0L) > 0L) {
            binding?.gExpire?.setVisibleOrGone(true)
            binding?.tvGiftCardExpire?.text = CommonUtils.formatDateMmDdYyyy(rsp.expireTime ?: 0L)
        }
        if (!rsp.redeemDesc.isNullOrEmpty()) {
            val copyIcon = IconicsDrawable(context, IconResources.pay_Copy)
            // The copy icon is passed through DispatchFunction with this view before being
            // appended to the text.
            copyIcon.apply { DispatchFunction(this@ModelGiftCardItem, 21).invoke(this) }
            val rules = SpanUtils()
                .append(context.getString(StringResources.qt_instructios) + rsp.redeemDesc)
                .setFontSize(getDp(12)).appendSpace(getDp(4))
                .appendImage(copyIcon, 2).create()
            binding?.tvGiftCardUsedRules?.text = rules
            // Linkify scans the text already set, so it must run after assigning the rules. Web
            // URLs in the description then become links.
            binding?.tvGiftCardUsedRules?.let { Linkify.addLinks(it, Linkify.WEB_URLS) }
            binding?.tvGiftCardUsedRules?.setVisibleOrGone(true)
            // A tap anywhere on the instructions goes to the listener with mode 2.
            binding?.tvGiftCardUsedRules?.setOnClickListener(BillPaymentOrderClickListener(rsp, 2))
        } else {
            binding?.tvGiftCardUsedRules?.setVisibleOrGone(false)
        }
        if (!rsp.redeemNote.isNullOrEmpty()) {
            binding?.tvGiftCardUsedNote?.setVisibleOrGone(true)
            binding?.tvGiftCardUsedNote?.text = rsp.redeemNote
        } else {
            binding?.tvGiftCardUsedNote?.setVisibleOrGone(false)
        }
        // The listener is attached even when the copy icon stayed hidden.
        binding?.ivGiftCardCopy?.setOnClickListener(BillPaymentOrderClickListener(rsp, 3))
    }
}
