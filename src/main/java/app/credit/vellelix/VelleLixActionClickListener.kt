/*
 * Handles clicks on CLInstallmentBorrowFragment controls, where actionId picks the action and the
 * fragment state is read at click time. Cases 0, 9, 10 and 11 open a SelectKeepTimeDialogFragment
 * over the active list and differ only in the id passed to RepaymentPlanSelectAction when a keep
 * time is picked. Cases 1 to 3 open a CLBorrowRepaymentDialog for a bounds-checked entry, cases 4
 * and 5 switch the loan method and reload the borrow config, and case 8 builds the stamp-duty
 * message dialog. Any id not listed opens the total bill route through ARouter.
 */
package app.credit.vellelix

import android.view.View
import app.dialog3.DialogBuilders
import app.dialog3.MessageDialog
import app.resources7.ResourceIds
import app.theme.PpStyleIds
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.ui.dialog.CLBorrowDateDisableDialog
import com.galviza.jalrevo.credit.ui.dialog.CLBorrowRepaymentDialog
import com.galviza.jalrevo.credit.ui.dialog.SelectKeepTimeDialogFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentBorrowFragment
import kotlin.jvm.internal.Ref

class VelleLixActionClickListener(val fragment: CLInstallmentBorrowFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = fragment
        when (this.actionId) {
            0 -> {
                val list = fragment.getActiveList()
                val index = fragment.getActiveIndex()
                val typeIndex = fragment.preInstIndex
                // A preInstIndex of -1 means no plan type is chosen, so the fragment's
                // selectedProductSubId is passed in its place.
                val planType = if (typeIndex == -1) {
                    fragment.selectedProductSubId
                } else {
                    typeIndex
                }
                // Only the upper bound is checked: with a 3-item list, index 3 becomes -1, while a
                // negative index is passed on as it is.
                val selectedIndex = if (index < list.size) {
                    index
                } else {
                    -1
                }
                val dialog = SelectKeepTimeDialogFragment.newInstance(selectedIndex, planType, list)
                // The callback reuses the list captured at click time rather than calling
                // getActiveList again, and the id 1 selects RepaymentPlanSelectAction's behaviour.
                dialog.onKeepTimeSelected = { RepaymentPlanSelectAction(list, fragment, 1).invoke(it) }
                dialog.show(fragment.childFragmentManager, "showSelectKeepTimeDialog")
                return
            }
            1 -> {
                val index = fragment.selectedIndex
                // Both bounds are checked against primaryList, so an index of -1 or one past the
                // end makes the click do nothing.
                if (index >= 0 && index < fragment.primaryList.size) {
                    CLBorrowRepaymentDialog(fragment, fragment.preInstIndex, fragment.primaryList[fragment.selectedIndex], fragment.couponDataList).show()
                    return
                }
                return
            }
            2 -> {
                val index = fragment.selectedIndex
                if (index >= 0 && index < fragment.primaryList.size) {
                    // This matches case 1, except that selectedProductSubId is passed instead of
                    // preInstIndex.
                    CLBorrowRepaymentDialog(fragment, fragment.selectedProductSubId, fragment.primaryList[fragment.selectedIndex], fragment.couponDataList).show()
                    return
                }
                return
            }
            3 -> {
                val index = fragment.defaultIndex
                // This uses secondaryList, defaultIndex, defaultRepaySelected and availableCoupons
                // rather than the primary set. An out-of-range defaultIndex makes the click do
                // nothing.
                if (index >= 0 && index < fragment.secondaryList.size) {
                    // The planType argument here is defaultRepaySelected, where the primary cases
                    // pass preInstIndex or selectedProductSubId.
                    CLBorrowRepaymentDialog(fragment, fragment.defaultRepaySelected, fragment.secondaryList[fragment.defaultIndex], fragment.availableCoupons).show()
                    return
                }
                return
            }
            4 -> {
                // Cases 4 and 5 differ only in the flag given to switchLoanMethod. Both show the
                // repayment view and clear allDiscountConfig before loadBorrowConfig runs.
                fragment.switchLoanMethod(false)
                fragment.repaymentDataViewShow = true
                fragment.allDiscountConfig = null
                fragment.loadBorrowConfig()
                return
            }
            5 -> {
                fragment.switchLoanMethod(true)
                fragment.repaymentDataViewShow = true
                fragment.allDiscountConfig = null
                fragment.loadBorrowConfig()
                return
            }
            6 -> {
                // Cases 6 and 7 both open the same coupon dialog.
                fragment.showCouponDialog()
                return
            }
            7 -> {
                fragment.showCouponDialog()
                return
            }
            8 -> {
                // The holder lets the button listener dismiss the dialog created afterwards
                val dialogHolder = Ref.ObjectRef<MessageDialog>()
                val builder = DialogBuilders.Builder(fragment.getContext())
                builder.themeId = PpStyleIds.ppFlexiCashDialogTheme
                val title = fragment.getString(ResourceIds.cs_cl_stamp_duty_dialog_title)
                builder.title = MessageDialog.trimText(title)
                // When repaymentPlanData is null, stampDutyText is null too, and the builder gets
                // that null as its message.
                val message = fragment.repaymentPlanData?.stampDutyText
                builder.message = message
                val label = fragment.getString(ResourceIds.cs_got_it)
                val listener = DialogDismissClickListener(dialogHolder, 0)
                builder.positiveText = label
                builder.positiveListener = listener
                val dialog = builder.create()
                // The holder is filled after create and before show, so by the time the button can
                // be tapped, the listener finds the dialog to dismiss.
                dialogHolder.element = dialog
                dialog.show()
                return
            }
            9 -> {
                val list = fragment.getActiveList()
                val index = fragment.getActiveIndex()
                val typeIndex = fragment.preInstIndex
                val planType = if (typeIndex == -1) {
                    fragment.selectedProductSubId
                } else {
                    typeIndex
                }
                val selectedIndex = if (index < list.size) {
                    index
                } else {
                    -1
                }
                val dialog = SelectKeepTimeDialogFragment.newInstance(selectedIndex, planType, list)
                // This is the same as case 0 except that RepaymentPlanSelectAction gets id 0.
                dialog.onKeepTimeSelected = { RepaymentPlanSelectAction(list, fragment, 0).invoke(it) }
                dialog.show(fragment.childFragmentManager, "showSelectKeepTimeDialog")
                return
            }
            10 -> {
                val list = fragment.getActiveList()
                val index = fragment.getActiveIndex()
                val typeIndex = fragment.preInstIndex
                val planType = if (typeIndex == -1) {
                    fragment.selectedProductSubId
                } else {
                    typeIndex
                }
                // This is the same bounds rule as case 0 written the other way round, and id 3 is
                // given to RepaymentPlanSelectAction below.
                val selectedIndex = if (index >= list.size) {
                    -1
                } else {
                    index
                }
                val dialog = SelectKeepTimeDialogFragment.newInstance(selectedIndex, planType, list)
                dialog.onKeepTimeSelected = { RepaymentPlanSelectAction(list, fragment, 3).invoke(it) }
                dialog.show(fragment.childFragmentManager, "showSelectKeepTimeDialog")
                return
            }
            11 -> {
                val list = fragment.getActiveList()
                val index = fragment.getActiveIndex()
                val typeIndex = fragment.preInstIndex
                val planType = if (typeIndex == -1) {
                    fragment.selectedProductSubId
                } else {
                    typeIndex
                }
                val selectedIndex = if (index < list.size) {
                    index
                } else {
                    -1
                }
                val dialog = SelectKeepTimeDialogFragment.newInstance(selectedIndex, planType, list)
                // This is the same as case 0 except that RepaymentPlanSelectAction gets id 2.
                dialog.onKeepTimeSelected = { RepaymentPlanSelectAction(list, fragment, 2).invoke(it) }
                dialog.show(fragment.childFragmentManager, "showSelectKeepTimeDialog")
                return
            }
            12 -> {
                // Cases 12 and 13 both show the same date-disabled dialog.
                CLBorrowDateDisableDialog(fragment.getContext()).show()
                return
            }
            13 -> {
                CLBorrowDateDisableDialog(fragment.getContext()).show()
                return
            }
            else -> {
                // Every id from 14 up and every negative id ends here and opens the total bill
                // route with the fragment's context.
                ARouter.getInstance().build("/credit_score/oc_total_bill_activity").navigation(fragment.getContext())
                return
            }
        }
    }
}
