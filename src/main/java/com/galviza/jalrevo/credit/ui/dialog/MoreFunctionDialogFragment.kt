/*
 * Shows a small, non-dimming menu popup anchored at the top-end corner that slides in from the
 * right. It offers four shortcuts: loan records, repayment records, coupons and the loan
 * agreement. Each item's debounced click runs its navigation and then dismisses the popup. Window
 * settings are assigned as properties after the content view is set, and the base class applies
 * them.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.view.setDebouncedClickListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.agreement.LoanAgreementHelper
import router.RouterUtils

class MoreFunctionDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance() = MoreFunctionDialogFragment()
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = LayoutInflater.from(context).inflate(LayoutResources.cs_more_function_dialog_fragment, null)
        baseDialog.setContentView(view)

        // With matchWidth off, the fixed 180dp width below sets the popup's size instead of the
        // screen width.
        matchWidth = false
        wrapHeight = false
        width = DensityUtil.dp2px(180f)
        cancelable = true
        // The screen behind stays undimmed, so the popup reads as a dropdown over the page rather
        // than a modal.
        dimBehind = false
        marginX = DensityUtil.dp2px(8f)
        // With END gravity, marginX sets the gap from the right edge and marginY the gap below the
        // top edge.
        marginY = DensityUtil.dp2px(40f)
        gravity = Gravity.TOP or Gravity.END
        windowAnimations = Style.Animation_slide_in_right_top

        val tvRepaymentRecords = view.findViewById<View>(IdResources.tvRepaymentRecords)
        val tvCoupons = view.findViewById<View>(IdResources.tvCoupons)
        val tvLoanRecords = view.findViewById<View>(IdResources.tvLoanRecords)
        val tvLoanAgreement = view.findViewById<View>(IdResources.tvLoanAgreement)

        setDebouncedClickListener(View.OnClickListener {
            toLoanRecords()
            dismiss()
        }, tvLoanRecords)
        setDebouncedClickListener(View.OnClickListener {
            // Opens repayment records without the flexi flag, unlike the overdue dialog, which
            // sets the second flag for overdue states.
            BizLinkHelper.toRepayList(requireContext(), RepayListSceneParam(withFlexi = false))
            dismiss()
        }, tvRepaymentRecords)
        setDebouncedClickListener(View.OnClickListener {
            jump2Coupons()
            dismiss()
        }, tvCoupons)
        setDebouncedClickListener(View.OnClickListener {
            toLoanAgreements()
            dismiss()
        }, tvLoanAgreement)

        return baseDialog
    }

    /** The cash loan's borrow records. */
    private fun toLoanRecords() {
        BizLinkHelper.toLoanRecords(requireContext())
    }

    /** The app's coupon page. */
    private fun jump2Coupons() {
        RouterUtils.openPage(null, "Coupon")
    }

    /** The cash loan's credit agreement. */
    private fun toLoanAgreements() {
        LoanAgreementHelper.gotoCreditAgreement()
    }
}
