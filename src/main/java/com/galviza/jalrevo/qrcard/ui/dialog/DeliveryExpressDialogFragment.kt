/*
 * Shows a delivery order as a bottom-anchored dialog. It inflates the layout, sets the
 * presentation fields that BaseDialogFragment reads, and turns part of the site description into a
 * clickable span. It then fills the status, description, courier and visibility from a
 * DeliveryBean passed under the "delivery_bean" argument. Every status-based choice reads
 * orderStatus, except the tracking-number visibility and the status view, which read
 * deliveryStatus. When the argument is absent, the bean-driven views keep their layout defaults,
 * but the close, tracking-number and order-again listeners are still attached.
 */
package com.galviza.jalrevo.qrcard.ui.dialog

import android.app.Dialog
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.drawee.AppUtils2
import com.galviza.jalrevo.qrcard.R
import com.galviza.jalrevo.qrcard.bean.resp.GetHomeInfoResp
import com.galviza.jalrevo.qrcard.ui.view.DeliveryStatusView
import com.galviza.jalrevo.qrcard.ui.view.ExpressSiteClickSpan
import textutil.SpannableTextHelper
import textutil.TextColorHelper
import java.util.regex.Pattern

class DeliveryExpressDialogFragment : BaseDialogFragment() {
    override fun createDialog(dialog: SafeDialog): Dialog {
        val contentView = LayoutInflater
            .from(context)
            .inflate(R.layout.qr_delivery_order_dialog_fragment, null)
        dialog!!.setContentView(contentView)
        isWrapContent = true
        isCanceledOnTouchOutside = false
        isNeedAnim = true
        animResId = R.style.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        val rtvOrderStatus = contentView.findViewById<RoundedTextView>(R.id.rtvOrderStatus)
        val deliveryStatusView =
            contentView.findViewById<DeliveryStatusView>(R.id.deliveryStatusView)
        val ivClose = contentView.findViewById<ImageView>(R.id.ivClose)
        val tvTrackingNumberText = contentView.findViewById<TextView>(R.id.tvTrackingNumberText)
        val tvTrackingNumber = contentView.findViewById<TextView>(R.id.tvTrackingNumber)
        val tvSiteDesc = contentView.findViewById<TextView>(R.id.tvSiteDesc)
        val tvDeliveryDesc = contentView.findViewById<TextView>(R.id.tvDeliveryDesc)
        val tvExpressCompany = contentView.findViewById<TextView>(R.id.tvExpressCompany)
        val ivExpressCompanyImg = contentView.findViewById<ImageView>(R.id.ivExpressCompanyImg)
        val rtvOrderAgain = contentView.findViewById<RoundedTextView>(R.id.rtvOrderAgain)
        val groupDeliveryInfo = contentView.findViewById<Group>(R.id.groupDeliveryInfo)
        val ivExpressDetail = contentView.findViewById<ImageView>(R.id.ivExpressDetail)

        // The site description text comes from the layout itself. Only the first case-insensitive
        // match of the qr_express_site pattern gets the ExpressSiteClickSpan, so a match at
        // characters 10 to 18 makes exactly that range clickable. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // the span from growing if text is inserted at its edges.
        val text = tvSiteDesc.text.toString()
        val regex = resources.getString(R.string.qr_express_site)
        val span = ExpressSiteClickSpan(requireContext())

        val spannable = SpannableStringBuilder(text)
        // An empty pattern string skips compiling the regex and leaves plain text. A non-empty
        // pattern that finds no match still goes through setSpannableText, with a builder that has
        // no span.
        if (!TextUtils.isEmpty(regex)) {
            val pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(text)
            if (matcher.find()) {
                val startPosition = matcher.start()
                val endPosition = matcher.end()
                // The press highlight is cleared only when a span is actually placed.
                TextColorHelper.setHighlightColor(tvSiteDesc, android.R.color.transparent)
                spannable.setSpan(span, startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            SpannableTextHelper.setSpannableText(tvSiteDesc, spannable)
        } else {
            tvSiteDesc.text = text
        }

        arguments?.getParcelable<GetHomeInfoResp.DeliveryBean>("delivery_bean")?.let { deliveryBean ->
            tvTrackingNumber.text = deliveryBean.expressNo

            // Codes 2, 4, 7, 11, 14 and 17 each pick their own label, and any other code shows the
            // refunded label.
            rtvOrderStatus.text = when (deliveryBean.orderStatus) {
                2 -> resources.getString(R.string.qr_delivery_status_payment_processing)
                4 -> resources.getString(R.string.qr_delivery_status_payment_failed)
                7 -> resources.getString(R.string.qr_delivery_status_pending)
                11 -> resources.getString(R.string.qr_delivery_status_in_transit)
                14 -> resources.getString(R.string.qr_delivery_status_delivered)
                17 -> resources.getString(R.string.qr_delivery_status_failed)
                else -> resources.getString(R.string.qr_delivery_status_refunded)
            }
            // Background colours pair up: 2 and 7 share one, 4 and 17 share another, and 14 uses
            // the same colour as the fallback branch.
            rtvOrderStatus.setRoundedBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    when (deliveryBean.orderStatus) {
                        2 -> R.color.cv_color_ffaa0c
                        4 -> R.color.cv_color_fe5455
                        7 -> R.color.cv_color_ffaa0c
                        11 -> R.color.base_colorPrimary
                        14 -> R.color.cv_color_38d79f
                        17 -> R.color.cv_color_fe5455
                        else -> R.color.cv_color_38d79f
                    }
                )
            )

            // Only codes 2, 4, 7 and 31 have a description. Every other code yields an empty
            // string, which hides tvDeliveryDesc below.
            val resourceDesc = when (deliveryBean.orderStatus) {
                2 -> resources.getString(R.string.qr_delivery_payment_processing_desc)
                4 -> resources.getString(R.string.qr_delivery_payment_failed_desc)
                7 -> resources.getString(R.string.qr_delivery_pending_desc)
                31 -> resources.getString(R.string.qr_delivery_refunded_desc)
                else -> ""
            }
            tvDeliveryDesc.text = resourceDesc

            tvExpressCompany.text = deliveryBean.expressCompany
            ImageLoader.loadImage(ivExpressCompanyImg, deliveryBean.expressCompanyImg)

            // This check reads deliveryStatus, not orderStatus, so the tracking number and its
            // caption hide whenever deliveryStatus is 2, 4 or 7, whatever order label is shown
            // above.
            val isOrderPending = deliveryBean.deliveryStatus == 2
                || deliveryBean.deliveryStatus == 4
                || deliveryBean.deliveryStatus == 7

            tvTrackingNumber.visibility = if (isOrderPending) View.GONE else View.VISIBLE
            tvTrackingNumberText.visibility = if (isOrderPending) View.GONE else View.VISIBLE
            tvDeliveryDesc.visibility = if (!TextUtils.isEmpty(resourceDesc)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The order-again button appears only for orderStatus 4, and its click just dismisses
            // the dialog.
            rtvOrderAgain.visibility = if (deliveryBean.orderStatus == 4) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The whole courier group is hidden when expressCompany is null or empty.
            groupDeliveryInfo.visibility = if (TextUtils.isEmpty(deliveryBean.expressCompany)) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The detail icon needs both expressShowStatus 1 and a non-empty URL. The click
            // listener is attached either way, but a GONE view receives no clicks, and a null URL
            // opens nothing.
            ivExpressDetail.visibility = if (deliveryBean.expressShowStatus == 1
                && !TextUtils.isEmpty(deliveryBean.expressDetailJumpUrl)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            ivExpressDetail.setOnClickListener {
                deliveryBean.expressDetailJumpUrl?.let { AppUtils2.openWebView(it) }
            }

            // The status view is driven by deliveryStatus, the same field as the pending check
            // above.
            deliveryStatusView.update(deliveryBean.deliveryStatus)
        }
        ivClose.setOnClickListener { dismissAllowingStateLoss() }

        // Tapping the tracking number routes to /main/echat and then dismisses the dialog.
        tvTrackingNumber.setOnClickListener {
            AppUtils2.jumpToPath("/main/echat")
            dismissAllowingStateLoss()
        }

        rtvOrderAgain.setOnClickListener { dismissAllowingStateLoss() }
        return dialog
    }
}
