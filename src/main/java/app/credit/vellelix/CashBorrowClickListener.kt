/*
 * Handles three click actions on a CLCashBorrowFragment, with kind choosing which one. Kind 0
 * opens a repayment dialog with the current plan and coupons. Kind 1 opens a term picker over
 * primaryList and forwards the chosen term to DispatchFunction action 3. Any other kind navigates
 * to the total-bill route.
 */
package app.credit.vellelix

import android.view.View
import app.callback.DispatchFunction
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.ui.dialog.CLBorrowRepaymentDialog
import com.galviza.jalrevo.credit.ui.dialog.SelectKeepTimeDialogFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLCashBorrowFragment

class CashBorrowClickListener(
    private val fragment: CLCashBorrowFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(fragment) {
            when (kind) {
                0 -> {
                    // The dialog receives the fragment's repaymentPlanData and couponDataList as
                    // they stand at the moment of the click.
                    CLBorrowRepaymentDialog(
                        fragment,
                        1,
                        repaymentPlanData,
                        couponDataList
                    ).show()
                }
                1 -> {
                    SelectKeepTimeDialogFragment.newInstance(
                        selectedIndex,
                        categoryType,
                        primaryList
                    ).run {
                        // The picker's selection is handed to a new DispatchFunction with action 3
                        // on each pick.
                        onKeepTimeSelected = {
                            DispatchFunction(
                                fragment,
                                3
                            ).invoke(it)
                        }
                        show(fragment.childFragmentManager, "showSelectKeepTimeDialog")
                    }
                }
                else -> {
                    // Navigation uses the fragment's context, which is null once the fragment is
                    // detached.
                    ARouter.getInstance()
                        .build("/credit_score/oc_total_bill_activity")
                        .navigation(context)
                }
            }
        }
    }
}
