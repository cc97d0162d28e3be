/*
 * A cash borrowing screen that checks the entered amount, fetches repayment plans for a valid
 * amount, shows the chosen plan and submits a borrow order. The flow runs refreshData on each
 * amount change, which clears the plan selection. Then onBorrowResult queries plans and defaults
 * the selection, and updateRepaymentView fills in the chosen plan. Finally complete calls
 * netRequest to build the order. selectedIndex, primaryList, repaymentPlanData and canBorrowData
 * are base-class state shared across these steps, and openLoanAgreement reads the same plan data.
 */
package com.galviza.jalrevo.credit.ui.fragment.vellelix

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.cache.CreditRepository
import app.callback.ResponseObserver2
import app.credit.vellelix.CashBorrowClickListener
import app.credit.vellelix.ShortCashPlanCallback
import app.drawee.AppUtils2
import app.callback.DispatchFunction as AdapterItemClickListener
import app.util.CommonUtils as AmountFormatter
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq
import com.galviza.jalrevo.credit.bean.req.CLWithdrawReq
import com.galviza.jalrevo.credit.bean.req.OrderExtendData
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CLCashBorrowFragment : CLBorrowBaseFragment() {

    companion object {
        /**
         * Value returned by initView.
         */
        const val DEFAULT_INDEX2 = 0
    }

    /**
     * Only submits when a plan is selected. The action button is disabled before the request is
     * built, so this screen cannot start a second order from another tap meanwhile.
     */
    private fun netRequest() {
        showKeyboard(false)
        // selectedIndex is -1 right after refreshData, so submitting before a plan is chosen shows
        // this toast.
        if (selectedIndex < 0 || selectedIndex >= primaryList.size) {
            ToastUtils.showLong("Please choose repayment date")
            return
        }
        actionButton.isEnabled = false
        // When the plan's reductionWay is 2, the discount type, value and limit come from the plan
        // and allDiscountInfo; otherwise they come from its coupon. The ratio is scaled by 100 and
        // truncated, so 0.15 becomes 15. A missing coupon id or reductionWay is sent as 0.
        val withdrawReq = CLWithdrawReq(
            amountEditText.getLong(),
            primaryList[selectedIndex].repaymentDate,
            SPUtils.get().getString("cl_borrow_last_order_id"),
            primaryList[selectedIndex]?.coupon?.couponId ?: 0,
            if (primaryList[selectedIndex]?.reductionWay == 2) primaryList[selectedIndex]?.discountType else primaryList[selectedIndex]?.coupon?.discountType,
            if (primaryList[selectedIndex]?.reductionWay == 2) AmountFormatter.multiplyMoney(primaryList[selectedIndex]?.discountRatio.toString(), "100").toInt() else
                primaryList[selectedIndex]?.coupon?.couponDiscountInfo,
            OrderExtendData(null, null, primaryList[selectedIndex].term, primaryList[selectedIndex].productSubId),
            primaryList[selectedIndex]?.reductionWay ?: 0,
            if (primaryList[selectedIndex]?.reductionWay == 2) allDiscountInfo?.discountLimit else primaryList[selectedIndex]?.coupon?.nominaValue
        )
        // The call runs on the IO scheduler and its result is delivered on the main thread.
        CreditRepository.ApiInstanceHolder.getInstance().apiService.clCreateBorrowOrder(withdrawReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver2(this, 9))
    }

    /**
     * Every value is passed as a string built from a template, so a null field arrives as the text
     * "null". A productSubId of 3 opens the PalLoanAgreement page; any other value opens
     * NormalLoanAgreement.
     */
    override fun openLoanAgreement() {
        val bundle = Bundle()
        ("${getCouponDiscountRatio()}").let {
            val limit = "${getCouponDiscountAmount()}"

            bundle.putString("loanAmount", "${amountEditText.getLong()}")
            bundle.putString("repaymentDate", "${repaymentPlanData?.repaymentDate}")
            bundle.putString("couponId", "${repaymentPlanData?.coupon?.couponId}")
            bundle.putString("productSubId", "${repaymentPlanData?.productSubId}")
            bundle.putString("reductionWay", "${repaymentPlanData?.reductionWay}")
            bundle.putString("discountType", "${repaymentPlanData?.discountType}")
            bundle.putString("couponDiscountInfo", it)
            bundle.putString("nominaValue", limit)
            if (repaymentPlanData?.productSubId == 3){
                AppUtils2.goToRnPage(
                    bundle, "PalLoanAgreement"
                )
                // Without this return, the normal agreement page would also open after the first
                // one.
                return
            }
        }
        AppUtils2.goToRnPage(
            bundle, "NormalLoanAgreement"
        )
    }

    /**
     * Plan details are written only for a valid selection. The loan account text is replaced only
     * when the new value is non-empty, so an earlier account stays on screen otherwise.
     */
    override fun updateRepaymentView() {
        super.updateRepaymentView()
        context?.let {
            repayLayout.visibility = View.VISIBLE
            if (selectedIndex >= 0 && selectedIndex < primaryList.size) {
                descriptionView.text = AmountFormatter.formatDateWithPattern(repaymentPlanData?.repaymentDate, "dd MMM, yyyy")
                savedInterestTextView.text =
                    AmountFormatter.format2Currency(repaymentPlanData?.outstandingAmountSum ?: 0, true)
                if (!TextUtils.isEmpty(repaymentPlanData?.loanAccount)) {
                    loanAccountView.text = repaymentPlanData?.loanAccount
                }
                saveLabelView.text =
                    getString(R.string.cs_cl_repay_days, repaymentPlanData?.interestDays.toString())
                bottomLayout.visibility = View.VISIBLE
                extraLayout.visibility = View.VISIBLE
                repayLinkView.visibility = View.VISIBLE
            }
            // Requires both server permission and a selection, so the button stays off after
            // refreshData resets selectedIndex to -1.
            actionButton.isEnabled =
                canBorrowData?.can == true && selectedIndex >= 0 && selectedIndex < primaryList.size
        }
    }

    /**
     * Sets the two tip texts, binds the base listeners and then wires the clicks specific to this
     * screen.
     */
    override fun initView(): Int {
        super.initView()
        context?.let {
            tvTipBottom.text = getString(R.string.cs_cl_when_to_repay)
            tvTipTop.text = getString(R.string.cs_cl_how_long_to_keep)
        }
        super.bindListeners()
        context?.let {
            setDebouncedClickListener(CashBorrowClickListener(
                this, 0
            ), tvOriginalAmount)
            // Forwards the tapped plan position; the adapter's own view argument is ignored.
            repaymentCountAdapter?.onItemClickListener = OnRvItemClickListener { _, position -> AdapterItemClickListener(this, 3).invoke(position) }
            setDebouncedClickListener(CashBorrowClickListener(
                this, 1
            ), descriptionView)
        }
        return DEFAULT_INDEX2
    }

    /**
     * The when branches are checked in order and only the first match runs. showExtraInfoInEditTextLabel stays
     * true unless a branch clears it.
     */
    override fun refreshData() {
        context?.let {
            val amount = amountEditText.getLong()
            val maxLimitAmount = canBorrowData?.maxLoanAmt ?: 0L
            val minLoan = canBorrowData?.getMinLoanAmt() ?: 0L
            // Reset on every call so that only the branch that runs decides the final value.
            showExtraInfoInEditTextLabel = true
            when {
                amount < minLoan -> {
                    tvCalculateHint.setTextColor(ContextCompat.getColor(it, R.color.cs_cl_max_txt_color))
                    tvCalculateHint.text =
                        getString(R.string.cs_cl_min_tips, AmountFormatter.format2Currency(minLoan, false))
                    tvCalculateHint.visibility = View.VISIBLE
                    tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    dividerView.setBackgroundColor(ContextCompat.getColor(it, R.color.cs_cl_repayment_amount_tips_txt_color))
                    keyboardView.setActionButtonEnable(false)
                }
                amount > maxLimitAmount -> {
                    tvCalculateHint.setTextColor(ContextCompat.getColor(it, R.color.cs_cl_max_txt_color))
                    tvCalculateHint.text =
                        getString(R.string.cs_cl_max_tips, AmountFormatter.format2Currency(maxLimitAmount, false))
                    tvCalculateHint.visibility = View.VISIBLE
                    tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    dividerView.setBackgroundColor(ContextCompat.getColor(it, R.color.cs_cl_repayment_amount_tips_txt_color))
                    keyboardView.setActionButtonEnable(false)
                }
                // Amounts must be whole multiples of 10000. For example, 155000 leaves 5000 and
                // shows the round-number hint, while 150000 passes to the later branches.
                amount % 10000 != 0L -> {
                    tvCalculateHint.setTextColor(ContextCompat.getColor(it, R.color.cs_cl_max_txt_color))
                    tvCalculateHint.text = getString(
                        R.string.cs_cl_round_number, AmountFormatter.format2CurrencyNoDecimals(10000, true), AmountFormatter.format2CurrencyNoDecimals(
                            100000, true))
                    tvCalculateHint.visibility = View.VISIBLE
                    tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    dividerView.setBackgroundColor(ContextCompat.getColor(it, R.color.cs_cl_repayment_amount_tips_txt_color))
                    keyboardView.setActionButtonEnable(false)
                }
                amount == 0L -> {
                    dividerView.setBackgroundColor(ContextCompat.getColor(it, R.color.cs_cl_input_divider_focus_color))
                    keyboardView.setActionButtonEnable(false)
                }
                amount < 0 -> {
                    tvCalculateHint.visibility = View.GONE
                    dividerView.setBackgroundColor(ContextCompat.getColor(it, R.color.cs_cl_input_divider_focus_color))
                    keyboardView.setActionButtonEnable(true)
                    showExtraInfoInEditTextLabel = false
                }
                else -> {
                    tvCalculateHint.setTextColor(ContextCompat.getColor(it,R.color.cs_cl_max_amount_tips_txt_color))
                    tvCalculateHint.text = getString(R.string.cs_cl_only_one_loan_is_support)
                    tvCalculateHint.visibility = View.GONE
                    dividerView.setBackgroundColor(ContextCompat.getColor(it, R.color.cs_cl_input_divider_focus_color))
                    keyboardView.setActionButtonEnable(true)
                    showExtraInfoInEditTextLabel = false
                }
            }
            // Runs after the when block and replaces any hint with the server message when
            // borrowing is not allowed. It does not change the keyboard action state set above.
            if (canBorrowData?.can == false) {
                tvCalculateHint.setTextColor(ContextCompat.getColor(it, R.color.cs_cl_max_txt_color))
                tvCalculateHint.text = canBorrowData?.msg
                tvCalculateHint.visibility = View.VISIBLE
                tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                dividerView.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.cs_cl_repayment_amount_tips_txt_color
                    )
                )
            }
            // Any amount change discards the old plan selection and hides the plan views, so a new
            // plan query is needed before submitting.
            selectedIndex = -1
            bottomLayout.visibility = View.GONE
            couponInstallmentLayout.visibility = View.GONE
            extraLayout.visibility = View.GONE
            repayLayout.visibility = View.VISIBLE
            repayLinkView.visibility = View.GONE
            actionButton.isEnabled = false
        }
    }

    override fun complete() {
        netRequest()
    }

    override fun onBorrowResult() {
        showKeyboard(false)
        extraLayout.visibility = View.GONE
        bottomLayout.visibility = View.GONE
        // With no selection the last plan becomes selected; with three plans that is index 2. With
        // an empty list, size minus one keeps selectedIndex at -1.
        if (selectedIndex == -1) {
            selectedIndex = primaryList.size - 1
            repaymentCountAdapter?.selectedPosition = primaryList.size - 1
            repaymentCountAdapter?.notifyDataSetChanged()
        }
        val amount = amountEditText.getLong()
        // Repeats refreshData's upper-limit and multiple-of-10000 checks, but the lower bound here
        // is only greater than zero, not the minimum loan amount.
        if (amount > 0 && amount <= (canBorrowData?.maxLoanAmt ?: 0L) && amount % 10000 == 0L) {
            showLoadingDialog(true)

            CreditRepository.ApiInstanceHolder.getInstance().apiService
                .clQueryCashRepaymentPlan(
                    CLRepaymentPlanReq(
                        amountEditText.getLong(),
                        null,
                        isFullyBorrowing && allDiscountConfig?.ifMatchTag == true
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShortCashPlanCallback(this))
        }
    }
}
