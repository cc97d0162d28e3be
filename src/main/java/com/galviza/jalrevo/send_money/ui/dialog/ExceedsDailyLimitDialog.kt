/*
 * Shows a dialog for a payment amount limit, filled from either an order-creation response or a
 * payment-verification response. Both public setData overloads pass the same four popup fields to
 * one private setData. That method sets the text, picks the light or dark picture, and decides
 * what the confirm button does. The close icon and cancel button only dismiss. The views are
 * looked up lazily, so setData should run only after initViews has set the layout.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.res.widgets.LayoutIds
import app.res.widgets.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.IntentFactory
import app.view.gone
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.bean.CreateBizOrderResp
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.util.ActivityUtils

class ExceedsDailyLimitDialog(context: Context?) : BaseDialog(context) {
    /**
     * Each lazy lookup runs on first access and keeps its result, so touching a view before
     * setContentView would cache nothing useful.
     */
    private val tvCancel: TextView by lazy { findViewById<TextView>(ViewIds.tvCancel) }
    private val tvConfirm: TextView by lazy { findViewById<TextView>(ViewIds.tvConfirm) }
    private val tv_content: TextView by lazy { findViewById<TextView>(ViewIds.tv_content) }
    private val ivMiddle: ImageView by lazy { findViewById<ImageView>(ViewIds.ivMiddle) }
    private val iv_close: IconicsImageView by lazy { findViewById<IconicsImageView>(ViewIds.iv_close) }
    override fun initViews() {
        setContentView(LayoutIds.sm_dialog_exceeds_daily_limit)
        iv_close.setOnClickListener { v: View? -> dismiss() }
        tvCancel.setOnClickListener { v: View? -> dismiss() }
    }

    /**
     * A null response leaves the dialog as the layout built it; either way the same instance is
     * returned so calls can be chained before show.
     */
    fun setData(data: CreateBizOrderResp?): ExceedsDailyLimitDialog {
        if (null != data) {
            setData(
                data.amountLimitPopUpJumpUrl,
                data.amountLimitPopUpContent,
                data.amountLimitPopUpPic,
                data.amountLimitPopUpDarkPic
            )
        }
        return this
    }

    /**
     * Mirrors the order-response overload for the verification response's data bean, with the same
     * null handling.
     */
    fun setData(data: VerifyPaymentInfoRsp.DataBean?): ExceedsDailyLimitDialog {
        if (null != data) {
            setData(
                data.amountLimitPopUpJumpUrl, data.amountLimitPopUpContent,
                data.amountLimitPopUpPic, data.amountLimitPopUpDarkPic
            )
        }
        return this
    }

    private fun setData(amountLimitPopUpJumpUrl: String?, amountLimitPopUpContent: String?,
                        amountLimitPopUpPic: String?, amountLimitPopUpDarkPic: String?) {
        tv_content.text = amountLimitPopUpContent
        var amountLimitPopUpPic1 = amountLimitPopUpPic
        // In dark mode the dark picture replaces the light one even when it is null or empty. For
        // example, a light picture "a" with an empty dark picture hides the image.
        if (AppCommonUtils.isDarkMode()) {
            amountLimitPopUpPic1 = amountLimitPopUpDarkPic
        }
        // If there is no picture and also no jump URL, the dialog is cut down to one "Confirm"
        // button. If a picture is shown, the button labels stay as the layout has them.
        if (amountLimitPopUpPic1?.isNotEmpty() == true) {
            ivMiddle.visibility = View.VISIBLE
            CommonUtils.loadRemoteImage(ivMiddle, amountLimitPopUpPic1)
        } else {
            ivMiddle.visibility = View.GONE
            if (TextUtils.isEmpty(amountLimitPopUpJumpUrl)) {
                if (tvConfirm != null) {
                    tvConfirm!!.text = "Confirm"
                }
                if (tvCancel != null) {
                    tvCancel!!.gone()
                }
            }
        }
        // Each call replaces the confirm listener, and the URL is captured here. An empty URL
        // makes confirm behave like cancel.
        tvConfirm?.setOnClickListener { v: View ->
            if (TextUtils.isEmpty(amountLimitPopUpJumpUrl)) {
                dismiss()
                return@setOnClickListener
            }
            ActivityUtils.startActivity(
                IntentFactory.toWebH5IntentParam(
                    v.context,
                    amountLimitPopUpJumpUrl
                )
            )
            // With a jump URL, dismissed only after the web page has been started.
            dismiss()
        }
    }

    companion object {
        // The close and cancel steps of initViews, as ExceedsDailyLimitDialogClickListener calls them.
        @JvmStatic
        fun onIvCloseClick(dialog: ExceedsDailyLimitDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClick(dialog: ExceedsDailyLimitDialog, view: View) {
            dialog.dismiss()
        }
    }
}
