/*
 * Shows a full-width, centered success dialog, which the user can cancel, after several coupons
 * are sent. Its banner image is loaded from a fixed remote address. All views are looked up with
 * safe calls, so a view missing from the layout gets no listener. The buy data/airtime button is
 * the only one that navigates before closing.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.dialog3.SafeDialog
import app.drawee.AppUtils2
import app.util.CommonUtils
import app.view.setDebouncedClickListener

class CLMultiCouponSendSuccessDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = CLMultiCouponSendSuccessDialogFragment()
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view =
            ScreenHelpers.inflateContentView(
                LayoutInflater.from(context),
                LayoutResources.cs_cl_multi_coupon_send_success_dialog,
                null,
                "inflate(...)",
                baseDialog
            )

        matchWidth = true
        wrapHeight = false
        gravity = Gravity.CENTER
        cancelable = true

        // The ids are read from the inflated content view, and each may be null.
        val ivClose = view?.findViewById<ImageView>(IdResources.clickEvent_multiCouponSendSuccess_close_iv)
        val ivActivity = view?.findViewById<ImageView>(IdResources.ivActivity)
        val btnBuyDataAirtime = view?.findViewById<PpButton>(IdResources.btnBuyDataAirtime)
        val tvViewLoans = view?.findViewById<TextView>(IdResources.tvViewLoans)

        // Close and view loans only dismiss; buy data/airtime opens the airtime top-up page first.
        ivClose?.let {
            setDebouncedClickListener({
                dismiss()
            }, it)
        }
        tvViewLoans?.let {
            setDebouncedClickListener({
                dismiss()
            }, it)
        }
        btnBuyDataAirtime?.let {
            setDebouncedClickListener({
                // Routes to the airtime top-up path before the dialog is dismissed.
                AppUtils2.jumpToPath("/airtime/top_up_airtime")
                dismiss()
            }, it)
        }

        // The banner is fetched from the same remote address each time the dialog is created.
        CommonUtils.loadRemoteImage(
            ivActivity,
            "https://static.cdn.example/images/Group%201597884637261e89fc-6c55-48.png"
        )

        return baseDialog
    }

}
