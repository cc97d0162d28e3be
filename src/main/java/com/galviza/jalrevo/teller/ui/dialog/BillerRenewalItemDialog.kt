/*
 * Shows a one-off top-up renewal reminder built from a BillerRenewalBodyBean, with an optional
 * coupon card. The caller sets data and a confirm action before the views are initialised, since
 * initViews reads both fields to fill the texts. A tap on the title text or a dispatched confirm
 * click runs the action, tracks the click and then dismisses. The analytics event names depend on
 * whether the reminder carries a coupon.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.bean.rsp.BillerRenewalBodyBean
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.databinding.QtBillerRenewalItemDialogBinding
import com.galviza.jalrevo.util.PhoneBaseNumberUtils

/**
 * The layout and the base dialog theme are fixed here, so callers pass only a context.
 */
class BillerRenewalItemDialog(context: Context?) : BaseDialog(context, LayoutRes.qt_biller_renewal_item_dialog, Style.BaseDialogTheme) {
    private var binding: QtBillerRenewalItemDialogBinding? = null
    /**
     * A no-op default, so confirming works even when no listener was attached.
     */
    private var function: () -> Unit = {}
    /**
     * Must be set before initViews runs; later changes are not shown.
     */
    var data: BillerRenewalBodyBean? = null

    override fun initViews() {
        setContentView(LayoutRes.qt_biller_renewal_item_dialog)
        val rootView = findViewById<View>(ViewIds.viewRoot)
        // Every child view of the layout is required
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val closeIv = ViewBindings.findChildViewById<IconicsImageView>(rootView, ViewIds.closeIv)
            ?: throw missingView(ViewIds.closeIv)
        val confirmTv = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.confirmTv)
            ?: throw missingView(ViewIds.confirmTv)
        val contentTv = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.contentTv)
            ?: throw missingView(ViewIds.contentTv)
        val couponAmountTv = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.couponAmountTv)
            ?: throw missingView(ViewIds.couponAmountTv)
        val couponDateTv = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.couponDateTv)
            ?: throw missingView(ViewIds.couponDateTv)
        // Some views are only checked for presence and not kept, so a layout without them fails
        // fast.
        ViewBindings.findChildViewById<ImageView>(rootView, ViewIds.couponIconIv)
            ?: throw missingView(ViewIds.couponIconIv)
        val couponLimitTv = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.couponLimitTv)
            ?: throw missingView(ViewIds.couponLimitTv)
        val couponNameTv = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.couponNameTv)
            ?: throw missingView(ViewIds.couponNameTv)
        val llCouponLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, ViewIds.llCouponLayout)
            ?: throw missingView(ViewIds.llCouponLayout)
        ViewBindings.findChildViewById<LinearLayout>(rootView, ViewIds.ll_left)
            ?: throw missingView(ViewIds.ll_left)
        ViewBindings.findChildViewById<LinearLayout>(rootView, ViewIds.llMobileNumberLayout)
            ?: throw missingView(ViewIds.llMobileNumberLayout)
        ViewBindings.findChildViewById<LinearLayout>(rootView, ViewIds.llRightLayout)
            ?: throw missingView(ViewIds.llRightLayout)
        ViewBindings.findChildViewById<LinearLayout>(rootView, ViewIds.llTopUpAmountLayout)
            ?: throw missingView(ViewIds.llTopUpAmountLayout)
        val mobileTv = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.mobileTv)
            ?: throw missingView(ViewIds.mobileTv)
        val topBgIv = ViewBindings.findChildViewById<ImageView>(rootView, ViewIds.topBgIv)
            ?: throw missingView(ViewIds.topBgIv)
        val topUpAmountTv = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.topUpAmountTv)
            ?: throw missingView(ViewIds.topUpAmountTv)
        binding = QtBillerRenewalItemDialogBinding(
            rootView as ConstraintLayout,
            closeIv,
            confirmTv,
            contentTv,
            couponAmountTv,
            couponDateTv,
            couponLimitTv,
            couponNameTv,
            llCouponLayout,
            mobileTv,
            topBgIv,
            topUpAmountTv,
        )
        // The top image is fetched only when a URL is present; otherwise topBgIv keeps its layout
        // default.
        if (!TextUtils.isEmpty(data?.topUrl)) {
            CommonUtils.loadRemoteImage(topBgIv, data?.topUrl)
        }
        binding?.nameText?.text = data?.content ?: ""
        // The coupon card is shown and filled only when coupon details exist; the run branch hides
        // it when they are null.
        data?.couponDetailInfo?.let {
            binding?.detailLayout?.setVisibleOrGone(true)
            binding?.typeText?.text = it.couponName ?: ""
            // A missing end time is formatted as 0.
            binding?.dateText?.text = mContext.resources.getString(ResourceIds.core_valid_until, CommonUtils.formatDateMmDdYyyy(data?.couponDetailInfo?.endTime ?: 0))
            // A positive limit shows the minimum-spend line with the formatted limit; zero or
            // negative hides it.
            if (it.limitAmt > 0) {
                binding?.statusText?.setVisibleOrGone(true)
                binding?.statusText?.text = mContext.getString(ResourceIds.core_over_amount_available, CommonUtils.formatCurrency(data?.couponDetailInfo?.limitAmt ?: 0, true))
            } else {
                binding?.statusText?.setVisibleOrGone(false)
            }

            // Builds a two-size price: the naira sign at 16dp and the amount at 32dp, with every
            // ".00" removed, so an amount rendered as 500.00 shows as 500.
            binding?.priceText?.text = ScreenHelpers.newSpan("₦")
                .setFontSize(16.getDp())
                .append(CommonUtils.getAmountString(it.nominaValue).replace(".00", ""))
                .setFontSize(32.getDp())
                .create()
        } ?: run {
            binding?.detailLayout?.setVisibleOrGone(false)
        }

        // A missing item amount is formatted as 0 and reused for both the footer and the title.
        val amountDes = CommonUtils.formatCurrency(data?.itemAmount ?: 0L, true)

        binding?.actionText?.text = PhoneBaseNumberUtils.formatMobileNumber(data?.recipientNumber ?: "", false)
        binding?.footerText?.text = amountDes
        // Appends the same amount text used in the footer, after a space, to the localised top-up
        // label.
        binding?.titleText?.text = context.getString(ResourceIds.core_top_up) + " $amountDes"
        // The click event name records whether the reminder carried a coupon, matching the view
        // event below.
        val id = if (data?.couponDetailInfo != null) {
            "AirtimeReminderPop-UpHaveCoupon_Pay"
        }else{
            "AirtimeReminderPop-UpNoCoupon_Pay"
        }
        // Order matters: the confirm action runs before the click is tracked and the dialog is
        // dismissed.
        binding?.titleText?.setOnClickListener {
            function()
            StatisticsUtil.getInstance().trackClick(id)
            dismiss()
        }
        binding?.closeIcon?.setOnClickListener {
            dismiss()
        }
        val eventId = if (data?.couponDetailInfo != null) {
            "AirtimeReminderPop-UpHaveCoupon"
        }else{
            "AirtimeReminderPop-UpNoCoupon"
        }
        // The view event is logged each time initViews runs, not on every show.
        StatisticsUtil.getInstance().trackView(eventId)


    }
    /**
     * Replaces any earlier action and returns the dialog so the call can be chained.
     */
    fun setOnConfirmClickListener(function: () -> Unit): BillerRenewalItemDialog {
        this.function = function
        return this
    }

    companion object {
        /** The close icon's tap as the shared click listener delivers it: the dialog closes. */
        @JvmStatic
        fun onCancelClick(dialog: BillerRenewalItemDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * The confirm tap as the shared click dispatcher delivers it: the confirm callback runs,
         * the click is tracked under [eventId], then the dialog is dismissed.
         */
        @JvmStatic
        fun onConfirmClick(dialog: BillerRenewalItemDialog, eventId: String, view: View?) {
            dialog.function()
            StatisticsUtil.getInstance().trackClick(eventId)
            dialog.dismiss()
        }
    }
}
