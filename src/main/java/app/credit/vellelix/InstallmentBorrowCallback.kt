/*
 * Routes the results of four kinds of borrowing-screen requests back into one
 * CLInstallmentBorrowFragment, picking the handling by the type code passed at construction.
 * onSubscribe hands the Disposable to the fragment. onSuccess casts the untyped payload to the
 * response class for that type, copies plans, coupons, selected indices and flags onto the
 * fragment, and then asks it to redraw. onFailure ends the waiting state by re-enabling the action
 * button or closing the loading dialog, then shows the message. The type code must match the
 * request the observer is attached to, because the casts in onSuccess depend on it.
 */
package app.credit.vellelix

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponResp
import com.galviza.jalrevo.credit.bean.resp.CLMultipleRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.resp.CLWithdrawResp
import com.galviza.jalrevo.credit.ui.dialog.CLCouponDialog
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentBorrowFragment
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable
import app.resources9.CoreResourceRefs
import app.resources7.ResourceIds as CreditResourceIds
import logging.Logger2
import app.common.prefs.AppUtils2

/**
 * Holds no state of its own: every result is written into fields of the given fragment, which
 * shares primaryList, secondaryList, availableCoupons and the selected indices with the fragment's
 * own view code.
 */
class InstallmentBorrowCallback(
    private val fragment: CLInstallmentBorrowFragment,
    private val type: Int
) : BaseObserver<Any?>() {

    override fun onSuccess(data: Any?) {
        when (type) {
            TYPE_CALL_OLD_CASHIER -> {
                // A non-null payload of another class makes this cast throw ClassCastException, so
                // the observer must only be attached to the withdraw request.
                val resp = data as CLWithdrawResp?
                fragment.actionButton.isEnabled = true
                // A null response re-enables the button but gives no feedback and no navigation.
                if (resp != null) {
                    if (resp.isSuccess) {
                        Logger2.log(fragment.TAG, 3, "callOldCashier >>>")
                        // The order id may be null here if the response carries no data, while the
                        // saved preference below falls back to an empty string.
                        ARouter.getInstance().build("/credit_score/cl_borrow_preview_activity")
                            .withString("cl_borrow_order_id", resp.data?.orderId)
                            .withLong("cl_borrow_amount", fragment.amountEditText.long)
                            .navigation()
                        // Written after navigation starts, so the stored id is always that of the
                        // most recent successful withdraw.
                        SPUtils.getInstance().put(
                            "cl_borrow_last_order_id",
                            resp.data?.orderId ?: ""
                        )
                    } else if (resp.respCode == "FOUND_OK_CARD_UN_SETTLED_BILL") {
                        // Only this one response code gets a dialog with the server's message and
                        // a repay button; every other failure code ends up in the toast below.
                        common.AppUtils2.createDialog(
                            fragment.requireContext(),
                            titleRes = CoreResourceRefs.core_notes,
                            content = resp.respMsg,
                            positiveText = fragment.getString(CreditResourceIds.cs_cl_oc_repay),
                            positiveListener = VelleLixActionClickListener(fragment, 14)
                        )
                    } else {
                        // Also reached with a null message when the server sends none, which
                        // leaves it to ToastUtils to handle null.
                        ToastUtils.showLong(resp.respMsg)
                    }
                }
            }

            TYPE_COUPON_LIST -> {
                val resp = data as CLBorrowCouponResp?
                fragment.showLoadingDialog(false)
                if (resp != null && resp.isSuccess) {
                    // An empty or null coupon list closes the loading dialog and shows nothing,
                    // and leaves availableCoupons as it was.
                    if (!resp.data.isNullOrEmpty()) {
                        fragment.availableCoupons.clear()
                        fragment.availableCoupons.addAll(resp.data!!)
                        // 找到当前方案使用的优惠券
                        for ((index, couponInfo) in fragment.availableCoupons.withIndex()) {
                            // Matches on couponId of the plan in alternateRepaymentPlanData, for
                            // example ids [A, B, C] with plan coupon B give index 1; if nothing
                            // matches, selectedCouponIndex keeps its earlier value.
                            if (couponInfo.couponId == fragment.alternateRepaymentPlanData?.coupon?.couponId) {
                                fragment.selectedCouponIndex = index
                                break
                            }
                        }
                        // context is null once the fragment is detached, and in that case no
                        // dialog is shown.
                        fragment.context?.let {
                            val couponDialog =
                                CLCouponDialog(it, fragment.availableCoupons, fragment.selectedCouponIndex)
                            // Confirm only closes the dialog in this handler.
                            couponDialog.confirmListener = View.OnClickListener {
                                couponDialog.dismiss()
                            }
                            couponDialog.show()
                        }
                    }
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }

            TYPE_MULTIPLE_REPAYMENT_PLAN -> {
                val resp = data as CLMultipleRepaymentPlanResp?
                fragment.showLoadingDialog(false)
                // A successful response with null data counts as a failure and shows the server
                // message.
                if (resp != null && resp.isSuccess && resp.data != null) {
                    fragment.multipleRepaymentPlanData = resp.data
                    // Set to -1 first so the two combined-product branches below, which never
                    // assign it, leave it at -1.
                    fragment.preInstIndex = -1  // 用于跟踪当前选中的类型

                    // The branches are tried in order: three single-product cases, each requiring
                    // the other two blocks to be null, then instalment plus instant, then
                    // instalment plus short cash. A response carrying all three lists takes the
                    // instalment plus instant branch. A block that is present but has an empty
                    // list matches no branch and falls through to the error toast.
                    if (resp.data?.installRepayPlanAndCoupon != null &&
                        !resp.data?.installRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty() &&
                        resp.data?.cashRepayPlanAndCoupon == null && resp.data?.instantRepayPlanAndCoupon == null
                    ) {
                        // 只有分期贷款
                        fragment.preInstIndex = PRODUCT_TYPE_INSTALMENT_CASH
                        // The instalment-only case leaves list handling entirely to the fragment's
                        // static callback.
                        CLInstallmentBorrowFragment.onInstallmentPlanLoaded(fragment, resp.data?.installRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS)
                    } else if (resp.data?.instantRepayPlanAndCoupon != null &&
                        !resp.data?.instantRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty() &&
                        resp.data?.installRepayPlanAndCoupon == null && resp.data?.cashRepayPlanAndCoupon == null
                    ) {
                        // 只有即时现金贷
                        fragment.preInstIndex = PRODUCT_TYPE_INSTANT_CASH
                        // 更新折扣信息
                        fragment.allDiscountInfo = resp.data?.instantRepayPlanAndCoupon?.borrowAllDiscountInfo
                        // The !! below cannot throw, because the branch condition already checked
                        // that this list is non-empty.
                        val instantPlans = resp.data?.instantRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS
                        fragment.primaryList.clear()
                        fragment.primaryList.addAll(instantPlans!!)
                        // Reset before the loop so the flag reflects only the new list.
                        fragment.isRequesting = false
                        // 遍历所有数据
                        for (i in fragment.primaryList.indices) {
                            // 找到 select = true 的那个数据
                            if (fragment.primaryList[i].select == true) {
                                // No break, so if several plans are marked select the last one
                                // wins.
                                fragment.selectedIndex = i
                                fragment.repaymentPlanData = fragment.primaryList[i]
                                fragment.repaymentCountAdapter?.selectedPosition = fragment.selectedIndex
                            }
                            if (!fragment.isRequesting) {
                                // Once any plan has available == false the flag stays true; for
                                // example available [true, false, true] sets it at index 1 and
                                // keeps it. A null available does not set it.
                                fragment.isRequesting = fragment.primaryList[i].available == false
                            }
                        }
                        // The coupon list is cleared before the views are rebuilt from the new
                        // selection.
                        fragment.couponDataList.clear()
                        fragment.setupPalRepayView()
                        fragment.updateCouponView()
                    } else if (resp.data?.cashRepayPlanAndCoupon != null &&
                        !resp.data?.cashRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty() &&
                        resp.data?.installRepayPlanAndCoupon == null && resp.data?.instantRepayPlanAndCoupon == null
                    ) {
                        // 只有短期现金贷
                        fragment.preInstIndex = PRODUCT_TYPE_SHORT_CASH
                        // 更新折扣信息
                        fragment.allDiscountInfo = resp.data?.cashRepayPlanAndCoupon?.borrowAllDiscountInfo
                        // The same steps as the instant-only branch, except that the list is drawn
                        // by setupRepayPlanView.
                        val cashPlans = resp.data?.cashRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS!!
                        fragment.primaryList.clear()
                        fragment.primaryList.addAll(cashPlans)
                        fragment.isRequesting = false
                        // 遍历所有数据
                        for (i in fragment.primaryList.indices) {
                            // 找到 select = true 的那个数据
                            if (fragment.primaryList[i].select == true) {
                                fragment.selectedIndex = i
                                fragment.repaymentPlanData = fragment.primaryList[i]
                                fragment.repaymentCountAdapter?.selectedPosition = fragment.selectedIndex
                            }
                            if (!fragment.isRequesting) {
                                fragment.isRequesting = fragment.primaryList[i].available == false
                            }
                        }
                        fragment.couponDataList.clear()
                        fragment.setupRepayPlanView()
                        fragment.updateCouponView()
                    } else if (resp.data?.installRepayPlanAndCoupon != null &&
                        !resp.data?.installRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty() &&
                        resp.data?.instantRepayPlanAndCoupon != null &&
                        !resp.data?.instantRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty()
                    ) {
                        // 分期 + 即时现金贷
                        // 更新折扣信息
                        fragment.allDiscountInfo = resp.data?.instantRepayPlanAndCoupon?.borrowAllDiscountInfo
                        // In combined cases the non-instalment plans go to secondaryList and
                        // defaultIndex, which keeps primaryList and selectedIndex free for the
                        // instalment plans handed to the fragment below.
                        val instantPlans = resp.data?.instantRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS
                        fragment.secondaryList.clear()
                        fragment.secondaryList.addAll(instantPlans!!)
                        // Cleared first, then set by the loop when any secondary plan has
                        // available == false.
                        fragment.showCombinedHint = false
                        // 遍历所有数据
                        for (i in fragment.secondaryList.indices) {
                            // 找到 select = true 的那个数据
                            if (fragment.secondaryList[i].select == true) {
                                fragment.defaultIndex = i
                                fragment.alternateRepaymentPlanData = fragment.secondaryList[i]
                                fragment.secondaryCountAdapter?.selectedPosition = fragment.defaultIndex
                            }
                            if (!fragment.showCombinedHint) {
                                // Maps false to true and both true and null to false, so only an
                                // explicit false turns the hint on.
                                fragment.showCombinedHint = when (fragment.secondaryList[i].available) {
                                    false -> true
                                    else -> false
                                }
                            }
                        }
                        // Instant cash is preselected whenever it comes paired with instalments.
                        fragment.defaultRepaySelected = PRODUCT_TYPE_INSTANT_CASH
                        fragment.selectedProductSubId = PRODUCT_TYPE_INSTANT_CASH
                        fragment.availableCoupons.clear()
                        // The instant view is set up before switchLoanMethod(false) and
                        // refreshCouponInfo run.
                        fragment.setupInstantRepayView()
                        if (fragment.selectedProductSubId == PRODUCT_TYPE_INSTANT_CASH) {
                            fragment.switchLoanMethod(false)
                            fragment.refreshCouponInfo()
                        }
                        // The instalment list is handed over last, after the secondary plans,
                        // selection and coupons are already in place.
                        CLInstallmentBorrowFragment.onRepaymentPlanLoaded(fragment, resp.data?.installRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS)
                    } else if (resp.data?.installRepayPlanAndCoupon != null &&
                        !resp.data?.installRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty() &&
                        resp.data?.cashRepayPlanAndCoupon != null &&
                        !resp.data?.cashRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS.isNullOrEmpty()
                    ) {
                        // 分期 + 短期现金贷
                        // 更新折扣信息
                        fragment.allDiscountInfo = resp.data?.cashRepayPlanAndCoupon?.borrowAllDiscountInfo
                        // Same as the instalment plus instant branch, with short cash as the
                        // preselected secondary product.
                        val cashPlans = resp.data?.cashRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS
                        fragment.secondaryList.clear()
                        fragment.secondaryList.addAll(cashPlans!!)
                        fragment.showCombinedHint = false
                        // 遍历所有数据
                        for (i in fragment.secondaryList.indices) {
                            // 找到 select = true 的那个数据
                            if (fragment.secondaryList[i].select == true) {
                                fragment.defaultIndex = i
                                fragment.alternateRepaymentPlanData = fragment.secondaryList[i]
                                fragment.secondaryCountAdapter?.selectedPosition = fragment.defaultIndex
                            }
                            // 检查副列表是否可用
                            if (!fragment.showCombinedHint) {
                                fragment.showCombinedHint = when (fragment.secondaryList[i].available) {
                                    false -> true
                                    else -> false
                                }
                            }
                        }
                        fragment.defaultRepaySelected = PRODUCT_TYPE_SHORT_CASH
                        fragment.selectedProductSubId = PRODUCT_TYPE_SHORT_CASH
                        fragment.availableCoupons.clear()
                        fragment.setupShortCashRepayView()
                        if (fragment.selectedProductSubId == PRODUCT_TYPE_SHORT_CASH) {
                            fragment.switchLoanMethod(false)
                            fragment.refreshCouponInfo()
                        }
                        CLInstallmentBorrowFragment.onRepaymentPlanLoaded(fragment, resp.data?.installRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS)
                    } else {
                        // Even after this toast, the lines after the branch chain still mark the
                        // repayment area as shown and update fees.
                        ToastUtils.showLong("repayment plan is error")
                    }

                    // Reached for every successful response with data, whichever branch ran.
                    fragment.repaymentDataViewShow = true
                    // 更新费用信息
                    fragment.updateFeeDisplay()
                } else {
                    ToastUtils.showLong(resp?.respMsg)
                }
            }

            else -> {
                // Handles TYPE_REPAYMENT_PLAN and any other unlisted type code, reloading the plan
                // for the currently selected secondary entry.
                val resp = data as CLRepaymentPlanResp?
                fragment.showLoadingDialog(false)
                if (resp != null && resp.isSuccess && resp.data != null) {
                    // The old plan's available flag is kept because the fresh plan replaces the
                    // object that held it.
                    val includeFreeInterest = fragment.alternateRepaymentPlanData?.available
                    // 更新数据
                    fragment.alternateRepaymentPlanData = resp.data
                    // Requires defaultIndex to be a valid index into secondaryList; otherwise this
                    // assignment throws IndexOutOfBoundsException. The list entry and
                    // alternateRepaymentPlanData are the same object, so restoring available on
                    // the entry also restores it on the selected plan.
                    fragment.secondaryList[fragment.defaultIndex] = resp.data!!
                    fragment.secondaryList[fragment.defaultIndex].available = includeFreeInterest
                    // A selectedProductSubId outside the three constants redraws no plan view, but the
                    // coupon info below is still refreshed.
                    when (fragment.selectedProductSubId) {
                        PRODUCT_TYPE_SHORT_CASH -> fragment.setupShortCashRepayView()
                        PRODUCT_TYPE_INSTALMENT_CASH -> fragment.setupInstallRepayView()
                        PRODUCT_TYPE_INSTANT_CASH -> fragment.setupInstantRepayView()
                    }
                    // 刷新优惠券信息
                    fragment.refreshCouponInfo()
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }
        }
    }

    /**
     * Failures never change plan or coupon data; they only end the waiting state and show the
     * message.
     */
    override fun onFailure(message: String?) {
        when (type) {
            TYPE_CALL_OLD_CASHIER -> {
                // Re-enabled here as in onSuccess, so the user can retry after any outcome.
                fragment.actionButton.isEnabled = true
                ToastUtils.showLong(message)
            }

            TYPE_COUPON_LIST, TYPE_REPAYMENT_PLAN -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }

            TYPE_MULTIPLE_REPAYMENT_PLAN -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(message)
                // Only the multiple-plan request hides the repayment area on failure, so it is not
                // shown for plans that never loaded.
                fragment.repaymentDataViewShow = false
            }

            else -> {
                // Unlisted type codes get the same handling as the coupon and single-plan
                // requests.
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * Every type code, listed or not, registers its Disposable with the fragment, so the fragment
     * holds every subscription this observer is attached to.
     */
    override fun onSubscribe(d: Disposable) {
        when (type) {
            TYPE_CALL_OLD_CASHIER -> fragment.addSubscription(d)
            TYPE_COUPON_LIST -> fragment.addSubscription(d)
            TYPE_MULTIPLE_REPAYMENT_PLAN -> fragment.addSubscription(d)
            else -> fragment.addSubscription(d)
        }
    }

    companion object {
        /**
         * Type codes passed to the constructor; each one selects a response class in onSuccess and
         * a failure path in onFailure.
         */
        const val TYPE_CALL_OLD_CASHIER = 0
        const val TYPE_COUPON_LIST = 1
        const val TYPE_MULTIPLE_REPAYMENT_PLAN = 2
        const val TYPE_REPAYMENT_PLAN = 3

        /**
         * Compared against fragment.selectedProductSubId, so these values must match the ones the fragment
         * assigns.
         */
        private const val PRODUCT_TYPE_SHORT_CASH = 1
        private const val PRODUCT_TYPE_INSTALMENT_CASH = 2
        private const val PRODUCT_TYPE_INSTANT_CASH = 3
    }
}
