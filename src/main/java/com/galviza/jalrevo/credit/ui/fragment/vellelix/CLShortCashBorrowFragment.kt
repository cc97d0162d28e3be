/*
 * Runs the short-cash borrow screen. It checks the typed amount, lets the user pick a repayment
 * term from primaryList, asks the server for a repayment plan and submits the borrow order. All
 * methods share inherited state: selectedIndex points into primaryList, canBorrowData holds the
 * loan limits and the can-borrow flag, and repaymentPlanData holds the fetched plan. refreshData
 * clears selectedIndex to -1, so complete refuses to submit until onBorrowResult or a term click
 * sets a selection again. complete builds the order from the selected primaryList entry, while
 * openLoanAgreement builds its extras from repaymentPlanData.
 */
package com.galviza.jalrevo.credit.ui.fragment.vellelix

import app.common.view.TypedDelegate as ItemClickCallback
import app.cache.CreditRepository
import app.callback.ResponseObserver2
import app.credit.vellelix.RepaymentPlanCallback
import app.credit.vellelix.ShortCashClickListener
import app.drawee.AppUtils2
import app.resources7.ColorIds
import app.resources7.ResourceIds
import app.util.CommonUtils
import app.view.setDebouncedClickListener

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq
import com.galviza.jalrevo.credit.bean.req.CLWithdrawReq
import com.galviza.jalrevo.credit.bean.req.OrderExtendData
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CLShortCashBorrowFragment : CLBorrowBaseFragment() {

    /**
     * Submits the order for the entry at selectedIndex. An index out of range, including the -1
     * that refreshData leaves behind, shows a toast and sends nothing.
     */
    override fun complete() {
        showKeyboard(false)

        var index = selectedIndex
        if (index < 0 || index >= primaryList.size) {
            ToastUtils.showLong("Please choose borrow days")
            return
        }
        // The button is disabled before the request so a second tap cannot send another order, and
        // nothing in this method turns it back on.
        actionButton.isEnabled = false

        val amount: Long = amountEditText.getLong()
        val repaymentDate = primaryList[selectedIndex].repaymentDate
        val lastOrderId: String =
            SPUtils.get().getString("cl_borrow_last_order_id")
        // A selected entry with no coupon sends couponId 0.
        val couponId: Long = primaryList[selectedIndex]?.coupon?.couponId ?: 0L
        // When reductionWay is 2, the discount fields come from the entry itself. For any other
        // value they come from the entry's coupon, so they are null when the entry has no coupon.
        val discountType: Int? = if (primaryList[selectedIndex]?.reductionWay == 2) {
            primaryList[selectedIndex].discountType
        } else {
            primaryList[selectedIndex].coupon?.discountType
        }
        val couponDiscountInfo: Int? = if (primaryList[selectedIndex]?.reductionWay == 2) {
            // The ratio is sent as a whole percentage, e.g. 0.15 x 100 = 15. toInt drops any
            // fraction that the product keeps, e.g. 0.155 gives 15.5 and is sent as 15.
            CommonUtils.multiplyAmounts(primaryList[selectedIndex].discountRatio.toString(), "100")
                .toInt()
        } else {
            primaryList[selectedIndex].coupon?.couponDiscountInfo
        }
        val term = primaryList[selectedIndex].term
        val productSubId = primaryList[selectedIndex].productSubId
        val orderExtendData = OrderExtendData(null, null, term, productSubId)
        val reductionWay = primaryList[selectedIndex]?.reductionWay ?: 0
        // For reductionWay 2 the limit comes from allDiscountInfo, which every entry shares.
        // Otherwise it is the coupon's nominaValue.
        val discountLimit: Long? = if (primaryList[selectedIndex]?.reductionWay == 2) {
            allDiscountInfo?.discountLimit
        } else {
            primaryList[selectedIndex].coupon?.nominaValue
        }
        // The request runs on the io scheduler, and its result is delivered on the main thread to
        // ResponseObserver2 with code 11.
        CreditRepository.getInstance().apiService
            .clCreateBorrowOrder(
                CLWithdrawReq(
                    amount,
                    repaymentDate,
                    lastOrderId,
                    couponId,
                    discountType,
                    couponDiscountInfo,
                    orderExtendData,
                    reductionWay,
                    discountLimit
                )
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ResponseObserver2(this, 11)
            )
    }

    /**
     * Every extra is built from repaymentPlanData, not from primaryList. Kotlin's toString on a
     * null value gives "null", so a missing plan or field reaches the page as that text.
     */
    override fun openLoanAgreement() {
        val discountAmount = getCouponDiscountRatio()
        val discountLimit = getCouponDiscountAmount()
        val bundle = Bundle()
        bundle.putString("loanAmount", amountEditText.getLong().toString())
        bundle.putString("repaymentDate", repaymentPlanData?.repaymentDate.toString())
        bundle.putString("couponId", repaymentPlanData?.coupon?.couponId.toString())
        bundle.putString("productSubId", repaymentPlanData?.productSubId.toString())
        bundle.putString("reductionWay", repaymentPlanData?.reductionWay.toString())
        bundle.putString("discountType", repaymentPlanData?.discountType.toString())
        // The couponDiscountInfo extra carries the result of getCouponDiscountRatio, and the
        // nominaValue extra carries the result of getCouponDiscountAmount.
        bundle.putString("couponDiscountInfo", discountAmount.toString())
        bundle.putString("nominaValue", discountLimit.toString())
        AppUtils2.goToRnPage(bundle, "PalLoanAgreement")
    }

    override fun updateRepaymentView() {
        super.updateRepaymentView()
        // If the fragment is detached, it stops after super so that no view text or string
        // resource is read without a context.
        if (context == null) {
            return
        }
        repayLayout.visibility = View.VISIBLE
        if (selectedIndex >= 0 && selectedIndex < primaryList.size) {
            saveLabelView.text = CommonUtils.formatDateWithPattern(
                repaymentPlanData?.repaymentDate, "dd MMM, yyyy"
            )
            savedInterestTextView.text =
                CommonUtils.formatCurrency(repaymentPlanData?.outstandingAmountSum ?: 0L, true)
            // The loan account is only overwritten when it is non-empty. Otherwise the view keeps
            // whatever text it already had.
            if (!TextUtils.isEmpty(repaymentPlanData?.loanAccount)) {
                loanAccountView.text = repaymentPlanData?.loanAccount
            }
            descriptionView.text = getString(
                ResourceIds.cs_cl_repay_days, repaymentPlanData?.loanDays.toString()
            )

            bottomLayout.visibility = View.VISIBLE
            extraLayout.visibility = View.VISIBLE
            repayLinkView.visibility = View.VISIBLE
        }
        // The button is enabled only when canBorrowData.can is true and a term is selected. A null
        // canBorrowData or a selectedIndex of -1 leaves it disabled.
        actionButton.isEnabled = canBorrowData?.can == true && (selectedIndex in 0 until primaryList.size)
    }

    override fun initView(): Int {
        super.initView()
        super.bindListeners()
        if (context == null) {
            return 0
        }

        // Both click listeners pass this fragment plus a code (0 for the lazy layout, 1 for
        // descriptionView) to ShortCashClickListener and go through the debounced setter.
        val clickCallback = ShortCashClickListener(
            this,
            0
        )
        setDebouncedClickListener(
            clickCallback,
            layoutLazy.value
        )

        // 期数选中
        repaymentCountAdapter?.onItemClickListener = ItemClickCallback(this, 4)

        setDebouncedClickListener(
            ShortCashClickListener(
                this,
                1
            ),
            descriptionView
        )
        // Returns 0 on both paths.
        return 0
    }

    /**
     * Checks the typed amount and shows at most one hint. The first failing check wins. For
     * example, with a min of 50000 and a max of 500000: 30000 gives the min tip, 600000 gives the
     * max tip, 125000 gives the round-number tip because 125000 % 10000 = 5000, and 120000 is
     * accepted.
     */
    override fun refreshData() {
        val ctx: Context = context ?: return
        val amount: Long = amountEditText.getLong()
        val maxLimitAmount: Long = canBorrowData?.maxLoanAmt ?: 0L
        val minLoan: Long = canBorrowData?.getMinLoanAmt() ?: 0L

        // The label flag starts true, and only the two accepting branches below turn it off.
        showExtraInfoInEditTextLabel = true
        if (amount < minLoan) {
            tvCalculateHint.setTextColor(ContextCompat.getColor(ctx!!, ColorIds.cs_cl_max_txt_color))
            tvCalculateHint.text = getString(
                ResourceIds.cs_cl_min_tips,
                CommonUtils.formatCurrency(minLoan, false)
            )
            tvCalculateHint.visibility = View.VISIBLE
            tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            dividerView.setBackgroundColor(
                ContextCompat.getColor(ctx, ColorIds.cs_cl_repayment_amount_tips_txt_color)
            )
            keyboardView.setActionButtonEnable(false)
        } else if (amount > maxLimitAmount) {
            tvCalculateHint.setTextColor(ContextCompat.getColor(ctx!!, ColorIds.cs_cl_max_txt_color))
            tvCalculateHint.text = getString(
                ResourceIds.cs_cl_max_tips,
                CommonUtils.formatCurrency(maxLimitAmount, false)
            )
            tvCalculateHint.visibility = View.VISIBLE
            tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            dividerView.setBackgroundColor(
                ContextCompat.getColor(ctx, ColorIds.cs_cl_repayment_amount_tips_txt_color)
            )
            keyboardView.setActionButtonEnable(false)
        } else if (amount % 10000 != 0L) {
            tvCalculateHint.setTextColor(ContextCompat.getColor(ctx!!, ColorIds.cs_cl_max_txt_color))
            tvCalculateHint.text =
                getString(
                    ResourceIds.cs_cl_round_number,
                    CommonUtils.formatCurrencyNoDecimals(10000L, true),
                    CommonUtils.formatCurrencyNoDecimals(100000L, true)
                )
            tvCalculateHint.visibility = View.VISIBLE
            tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            dividerView.setBackgroundColor(
                ContextCompat.getColor(ctx, ColorIds.cs_cl_repayment_amount_tips_txt_color)
            )
            keyboardView.setActionButtonEnable(false)
        } else if (amount == 0L) {
            dividerView.setBackgroundColor(
                ContextCompat.getColor(ctx, ColorIds.cs_cl_input_divider_focus_color)
            )
            keyboardView.setActionButtonEnable(false)
        } else if (amount < 0) {
            tvCalculateHint.visibility = View.GONE
            dividerView.setBackgroundColor(
                ContextCompat.getColor(ctx!!, ColorIds.cs_cl_input_divider_focus_color)
            )
            keyboardView.setActionButtonEnable(true)
            showExtraInfoInEditTextLabel = false
        } else {
            tvCalculateHint.setTextColor(
                ContextCompat.getColor(
                    ctx!!,
                    ColorIds.cs_cl_max_amount_tips_txt_color
                )
            )
            tvCalculateHint.text = getString(ResourceIds.cs_cl_only_one_loan_is_support)
            tvCalculateHint.visibility = View.GONE
            dividerView.setBackgroundColor(
                ContextCompat.getColor(ctx, ColorIds.cs_cl_input_divider_focus_color)
            )
            keyboardView.setActionButtonEnable(true)
            showExtraInfoInEditTextLabel = false
        }

        // This runs after the branch above, so a server refusal replaces whichever hint was shown
        // with canBorrowData.msg. The keyboard action state chosen by the branch stays. A null can
        // flag does not trigger it.
        if (canBorrowData?.can == false) {
            tvCalculateHint.setTextColor(ContextCompat.getColor(ctx!!, ColorIds.cs_cl_max_txt_color))
            tvCalculateHint.text = canBorrowData?.msg
            tvCalculateHint.visibility = View.VISIBLE
            tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            dividerView.setBackgroundColor(
                ContextCompat.getColor(ctx, ColorIds.cs_cl_repayment_amount_tips_txt_color)
            )
        }
        // Reset state
        selectedIndex = -1
        // Every refresh drops the selected term and hides the plan views, so a new plan must be
        // requested before complete or the agreement can use it.
        bottomLayout.visibility = View.GONE
        couponInstallmentLayout.visibility = View.GONE
        extraLayout.visibility = View.GONE
        repayLayout.visibility = View.VISIBLE
        repayLinkView.visibility = View.GONE
        actionButton.isEnabled = false
    }

    /**
     * Requests a repayment plan for the current amount. The callback receives the result on the
     * main thread after a loading dialog is shown.
     */
    override fun onBorrowResult() {
        showKeyboard(false)
        extraLayout.visibility = View.GONE
        bottomLayout.visibility = View.GONE
        // With no term selected, it defaults to the last entry and syncs the adapter. An empty
        // primaryList makes selectedIndex size - 1 = -1.
        if (selectedIndex == -1) {
            selectedIndex = primaryList.size - 1
            repaymentCountAdapter?.selectedPosition = selectedIndex
            repaymentCountAdapter?.notifyDataSetChanged()
        }

        val input = amountEditText.getLong()
        // The plan is requested only for amounts above 0, no larger than maxLoanAmt and a multiple
        // of 10000. For example, 125000 or an amount when canBorrowData is null sends nothing.
        if (input > 0 && input <= (canBorrowData?.maxLoanAmt ?: 0L) && input % 10000 == 0L) {
            showLoadingDialog(true)
            // The third request argument is true only when isFullyBorrowing is set and
            // allDiscountConfig.ifMatchTag is true. A null config gives false.
            CreditRepository.getInstance().apiService.clQueryShortCashRepaymentPlan(
                CLRepaymentPlanReq(
                    amountEditText.getLong(), null,
                    isFullyBorrowing && allDiscountConfig?.ifMatchTag == true,
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RepaymentPlanCallback(this))
        }
    }
}
