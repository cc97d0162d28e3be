/*
 * Routes clicks to one of three actions, chosen once by mode. Mode 0 opens the repayment dialog
 * with the fragment's current plan and coupons. Mode 1 opens the keep-time picker over primaryList
 * starting at the current selection. Any other mode navigates to the total-bill route.
 */
package app.credit.vellelix

import android.view.View
import app.callback.DispatchFunction
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.ui.dialog.CLBorrowRepaymentDialog
import com.galviza.jalrevo.credit.ui.dialog.SelectKeepTimeDialogFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLShortCashBorrowFragment

class ShortCashClickListener(val fragment: CLShortCashBorrowFragment, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                CLBorrowRepaymentDialog(fragment, 3,fragment.repaymentPlanData,fragment.couponDataList)
                    .show()
            }
            1 -> {
                SelectKeepTimeDialogFragment.newInstance(fragment.selectedIndex, fragment.categoryType, fragment.primaryList).apply {
                    // The picked value is passed to DispatchFunction with code 5, which acts on
                    // the same fragment.
                    onKeepTimeSelected = { DispatchFunction(fragment, 5).invoke(it) }
                }.show(fragment.childFragmentManager, "showSelectKeepTimeDialog")
            }
            else -> {
                ARouter.getInstance().build("/credit_score/oc_total_bill_activity").navigation(fragment.context)
            }
        }
    }
}
