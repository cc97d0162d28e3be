/*
 * Routes the results of four kinds of borrow-screen requests into one CLBorrowBaseFragment, with
 * the constructor's kind choosing the branch in both onSuccess and onFailure. Kind 0 reads a
 * CLCanBorrowResp and prefills the amount input from maxLoanAmt. Kind 1 stores a
 * BorrowAllDiscountConfig. Kind 2 loads coupons and opens CLCouponDialog. Any other kind stores a
 * CLRepaymentPlanResp into primaryList or secondaryList. Each branch writes its result into
 * fragment fields and then calls the fragment's own refresh methods, and every subscription is
 * handed to the fragment.
 */
package app.credit.vellelix

import android.text.SpannableStringBuilder
import app.callback.MultiActionClickListener
import app.resources7.ResourceIds
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.credit.bean.BorrowAllDiscountConfig
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponResp
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanResp
import com.galviza.jalrevo.credit.bean.rsp.CLCanBorrowResp
import com.galviza.jalrevo.credit.ui.dialog.CLCouponDialog
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * The same kind value must be used for the request whose result this observer receives, because
 * the response cast in onSuccess depends on it; a mismatched kind fails at the cast.
 */
class BorrowBaseCallback(
    private val fragment: CLBorrowBaseFragment,
    private val kind: Int
) : BaseObserver<Any?>() {

    override fun onFailure(errorMsg: String?) {
        when (kind) {
            0 -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(errorMsg)
            }
            // The discount-config failure is silent: it shows no toast and does not touch the
            // loading dialog, and it only clears the in-progress flag.
            1 -> fragment.hasRequestBorrowAllDiscountConfigInstall = false
            2 -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(errorMsg)
            }
            else -> {
                fragment.showLoadingDialog(false)
                ToastUtils.showShort(errorMsg)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        // Each Disposable is registered with the fragment, so the fragment's subscription set
        // holds every request made through this observer.
        fragment.addSubscription(d)
    }

    override fun onSuccess(`object`: Any?) {
        when (kind) {
            0 -> {
                // A null object gives a null resp, which falls to the else branch and toasts
                // resp?.respMsg as null.
                val resp = `object` as CLCanBorrowResp?
                with(fragment) {
                    showLoadingDialog(false)
                    if (resp != null && resp.isSuccess() && resp.data != null) {
                        canBorrowData = resp.data
                        // When can is false, the message is shown and input is disabled, but
                        // execution still continues below to set the hint, prefill the amount and
                        // call onBorrowResult.
                        if (canBorrowData?.can == false) {
                            showLoadingDialog(false)
                            ToastUtils.showLong(canBorrowData?.msg)
                            updateInputState(false)
                        }
                        // The hint shows maxLoanAmt through formatCurrency, using 0 when the
                        // amount is null, at font size 20 with SpanUtils' boolean flag set to
                        // true.
                        amountEditText.hint = SpanUtils().append(
                            getString(
                                ResourceIds.cs_cl_borrow_hint,
                                AmountFormatter.formatCurrency(canBorrowData?.maxLoanAmt ?: 0L, false)
                            )
                        ).setFontSize(20, true).create()
                        // The field is prefilled with only the integer part of maxLoanAmt, so the
                        // input starts at the maximum amount.
                        amountEditText.text = SpannableStringBuilder(
                            AmountFormatter.formatAmountIntegerPart(canBorrowData?.maxLoanAmt ?: 0L)
                        )
                        showKeyboard(false)
                        onBorrowResult()
                    } else {
                        ToastUtils.showShort(resp?.respMsg)
                    }
                }
            }
            1 -> with(fragment) {
                // This branch makes no isSuccess check: whatever data arrives is cast to
                // BorrowAllDiscountConfig, and a null result leaves allDiscountConfig null before
                // the view refresh.
                val result = `object` as CommonBeanResult<*>?
                hasRequestBorrowAllDiscountConfigInstall = false
                allDiscountConfig = result?.data as BorrowAllDiscountConfig?
                updateRepaymentView()
            }
            2 -> {
                val resp = `object` as CLBorrowCouponResp?
                with(fragment) {
                    showLoadingDialog(false)
                    if (resp != null && resp.isSuccess()) {
                        // A successful response with null or empty data shows neither a dialog nor
                        // a toast.
                        if (!resp.data.isNullOrEmpty()) {
                            couponDataList.clear()
                            couponDataList.addAll(resp.data!!)
                            // Takes the first coupon whose couponId equals the current plan's
                            // coupon id. For example, a match at position 2 sets prePopCouponIndex
                            // to 2. With no match, prePopCouponIndex keeps its earlier value.
                            for ((index, couponData) in couponDataList.withIndex()) {
                                if (couponData.couponId == getCurrentPlanData()?.coupon?.couponId) {
                                    prePopCouponIndex = index
                                    break
                                }
                            }
                            // The dialog is opened only while the fragment has a context.
                            context?.let { ctx ->
                                val dialogFragment = CLCouponDialog(
                                    ctx, couponDataList, prePopCouponIndex
                                )
                                // Confirming in the dialog goes through MultiActionClickListener
                                // with action 4, the fragment and this dialog.
                                dialogFragment.confirmListener =
                                    MultiActionClickListener(
                                        4, this,
                                        dialogFragment
                                    )
                                dialogFragment.show()
                            }
                        }
                    } else {
                        ToastUtils.showShort(resp?.respMsg)
                    }
                }
            }
            else -> {
                val resp = `object` as CLRepaymentPlanResp?
                with(fragment) {
                    showLoadingDialog(false)
                    if (resp != null && resp.isSuccess() && resp.data != null) {
                        // The term unit and span are read from the current plan before the plan is
                        // replaced, then copied onto the new data so the chosen term carries over.
                        val unit = getCurrentPlanData()?.termSpanUnit
                        val span = getCurrentPlanData()?.termSpan
                        // When preInstIndex is -1, the plan goes into primaryList if
                        // selectedProductSubId is 2 and into secondaryList otherwise, both at
                        // getActiveIndex(). Any other preInstIndex writes primaryList at
                        // selectedIndex.
                        if (preInstIndex == -1) {
                            if (selectedProductSubId == 2) {
                                repaymentPlanData = resp.data?.apply {
                                    termSpanUnit = unit
                                    termSpan = span
                                }
                                // resp.data was checked non-null above, so apply returns a
                                // non-null value for the !! here.
                                primaryList[getActiveIndex()] = repaymentPlanData!!
                            } else {
                                alternateRepaymentPlanData = resp.data?.apply {
                                    termSpanUnit = unit
                                    termSpan = span
                                }
                                secondaryList[getActiveIndex()] = alternateRepaymentPlanData!!
                            }
                        } else {
                            repaymentPlanData = resp.data?.apply {
                                termSpanUnit = unit
                                termSpan = span
                            }
                            // This path writes at selectedIndex rather than getActiveIndex().
                            primaryList[selectedIndex] = repaymentPlanData!!
                        }
                        // Both the repayment and coupon views are refreshed after the new plan is
                        // stored.
                        updateRepaymentView()
                        updateCouponView()
                    } else {
                        ToastUtils.showShort(resp?.respMsg)
                    }
                }
            }
        }
    }
}
