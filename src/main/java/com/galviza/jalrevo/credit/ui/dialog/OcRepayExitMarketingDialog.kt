/*
 * Shows a dialog with a background image loaded from a built icon URL and two buttons whose click
 * handlers come from the caller. setListener reads each listener field once, during initViews, and
 * hands that value to the button, so a setter called after initViews has run does not reach its
 * button.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class OcRepayExitMarketingDialog(context: Context) : BaseDialog(context, LayoutIds.cs_oc_repay_exit_marketing_dialog) {

    private val stopDiscount by lazy {
        findViewById<Button>(ViewIds.stop_discount)
    }

    private val repayNowBt by lazy {
        findViewById<Button>(ViewIds.repay_now_bt)
    }

    private val ivBg by lazy {
        findViewById<ImageView>(ViewIds.ivBg)
    }

    private var repayNowListener: View.OnClickListener? = null

    private var stopDiscountListener: View.OnClickListener? = null

    fun setRepayNowListener(repayNowListener: View.OnClickListener) {
        this.repayNowListener = repayNowListener
    }

    fun setStopDiscountListener(stopDiscountListener: View.OnClickListener) {
        this.stopDiscountListener = stopDiscountListener
    }

    /**
     * Loads the background from the icon URL with the local placeholder drawable, then wires the
     * two buttons.
     */
    override fun initViews() {
        CommonUtils.loadImageWithPlaceholder(
            ivBg,
            CommonUtils.buildIconUrl("/cs_oc_repay_exit_dialog_img.png"),
            DrawableIds.cs_oc_repay_exit_dialog_img_holder
        )

        setListener()
    }

    private fun setListener() {
        // The lazy lookups are nullable, so a button is wired only when its view was found in the
        // layout.
        repayNowBt?.let {
            setDebouncedClickListener(repayNowListener, it)
        }
        stopDiscount?.let {
            setDebouncedClickListener(stopDiscountListener, it)
        }
    }
}
