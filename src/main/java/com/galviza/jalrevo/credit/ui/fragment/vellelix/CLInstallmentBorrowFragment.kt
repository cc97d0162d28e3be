/*
 * Runs a borrow screen that checks an entered loan amount, requests repayment plans from the
 * credit service and lists them in several layouts. The user can then create a borrow order or
 * open a loan agreement page. Two plan sets are shared across the methods: primaryList with
 * selectedIndex and repaymentPlanData, and secondaryList with defaultIndex and
 * alternateRepaymentPlanData. preInstIndex (1, 2 or 3) is checked first and selectedProductSubId
 * (2, or 1 and 3) second, and together they decide which set and which setup method
 * updateRepaymentView, updateFeeDisplay, showCouponDialog and complete use. onBorrowResult clears
 * both selections and sends the plan query, and the companion loaders refill primaryList, pick the
 * selected plan and rebuild the view. refreshData also resets selectedIndex to -1, so complete and
 * openLoanAgreement need a plan chosen again after it runs.
 */
package com.galviza.jalrevo.credit.ui.fragment.vellelix

import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.credit.vellelix.VelleLixActionClickListener
import app.credit.vellelix.InstallmentBorrowCallback
import app.credit.vellelix.RepaymentPlanCallback2
import app.log.Logger
import app.drawee.AppUtils2
import app.util.CommonUtils as AmountFormatter
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.CLRepaymentPlanReq
import com.galviza.jalrevo.credit.bean.req.CLWithdrawReq
import com.galviza.jalrevo.credit.bean.req.OrderExtendData
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponData
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLRepaymentCountAdapter
import com.galviza.jalrevo.credit.ui.dialog.CLCouponDialog
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat

/**
 * The state used without a declaration here, such as primaryList, secondaryList, actionButton,
 * categoryType and preInstIndex, comes from CLBorrowBaseFragment. This class adds the instalment
 * and secondary-plan layouts and the mode dispatch on top of it.
 */
class CLInstallmentBorrowFragment : CLBorrowBaseFragment() {
    /**
     * Adapter over secondaryList, created by whichever of setupShortCashRepayView or
     * setupInstantRepayView runs first. Its item click listener is set only at that creation, so a
     * click always re-runs the setup method that created it, even after the other one has run.
     */
    var secondaryCountAdapter: CLRepaymentCountAdapter? = null

    /**
     * When true, setupShortCashRepayView and setupInstantRepayView show discountTextView, but only
     * while mCouponValueRecycler is visible; false keeps it hidden.
     */
    var showCombinedHint = false

    /**
     * Index into availableCoupons of the coupon picked in CLCouponDialog, with -1 meaning none. It
     * is handed to the dialog as the initial choice and overwritten with dialog.selectedIndex on
     * confirm.
     */
    var selectedCouponIndex = -1

    /**
     * Coupons for the secondary plan. When non-empty, showCouponDialog opens the dialog from this
     * list instead of calling getBorrowCoupon, and refreshCouponInfo shows its size as the
     * available count.
     */
    val availableCoupons = ArrayList<CLBorrowCouponData>()

    /**
     * Cleared by updateFeeDisplay when the chosen plan has neither a management fee nor stamp duty;
     * it starts true so the fee row shows until a plan says otherwise.
     */
    var mShowStampDutyView = true

    // Views of the instalment borrow layout that the shared base does not hold.
    val rvRepaymentCount: RecyclerView by lazy { findViewById(R.id.rv_repayment_count) }
    /**
     * Hosts the shared repaymentCountAdapter in instalment mode (setupInstallRepayView) and gets
     * PlanItemDecoration in initView.
     */
    val mCouponRecyclerView: RecyclerView by lazy { findViewById(R.id.rv_installment_plan) }
    /**
     * Hosts secondaryCountAdapter for methods 1 and 3 and gets CouponItemDecoration in initView.
     */
    val mCouponValueRecycler: RecyclerView by lazy { findViewById(R.id.rv_secondary_plan) }
    val mCouponStatusView: TextView by lazy { findViewById(R.id.tv_secondary_coupon_status) }
    /**
     * Underlined in initView; setupInstallRepayView shows it only while mCouponRecyclerView is
     * visible and isRequesting is true.
     */
    val repayCountView: TextView by lazy { findViewById(R.id.tv_repay_count) }
    val tvCouponNote: TextView by lazy { findViewById(R.id.tv_coupon_note) }
    val mSavedInterestValueView: TextView by lazy { findViewById(R.id.tv_saved_interest_value) }
    val tvTotalFeeNote: TextView by lazy { findViewById(R.id.tv_total_fee_note) }
    /**
     * Holds the repayment date after setupShortCashRepayView and the day count after
     * setupInstantRepayView; the two methods swap these targets with tvFeeValue.
     */
    val tvRepayDate: TextView by lazy { findViewById(R.id.tv_repay_date_value) }
    val tvPeriodNote: TextView by lazy { findViewById(R.id.tv_period_note) }
    val tvWhenToRepay: TextView by lazy { findViewById(R.id.tv_when_to_repay) }
    val tvTotalRepay: TextView by lazy { findViewById(R.id.tv_total_repay) }
    val tvTotalFeeHint: TextView by lazy { findViewById(R.id.tv_total_fee_hint) }
    val tvRepayAmount: TextView by lazy { findViewById(R.id.tv_repay_amount) }
    val tvPeriodLabel: TextView by lazy { findViewById(R.id.tv_period_label) }
    val tvOriginFee: TextView by lazy { findViewById(R.id.tv_origin_fee) }
    val tvFeeValue: TextView by lazy { findViewById(R.id.tv_fee_value) }
    val tvEqualLabel: TextView by lazy { findViewById(R.id.tv_equal_label) }
    val tvCouponEntry: TextView by lazy { findViewById(R.id.tv_coupon_entry) }
    val mTvPenalty: TextView by lazy { findViewById(R.id.tv_penalty) }
    val tvServiceFee: TextView by lazy { findViewById(R.id.tv_service_fee) }
    val tvReceivedAmountValue: TextView by lazy { findViewById(R.id.tv_received_amount_value) }
    val tvInterestLabel: TextView by lazy { findViewById(R.id.tv_interest_label) }
    /**
     * Shown by the instalment and secondary setup methods once a valid plan is selected;
     * refreshData and onBorrowResult hide it.
     */
    val payAmountView: View by lazy { findViewById(R.id.layout_pay_amount) }
    val couponIcon: View by lazy { findViewById(R.id.iv_secondary_coupon_icon) }
    val tvUnavailablePlanTips: View by lazy { findViewById(R.id.tv_unavailable_plan_tips) }
    val layPeriodLabel: View by lazy { findViewById(R.id.layout_period_label) }
    val layEqualLabel: View by lazy { findViewById(R.id.layout_equal_label) }
    val repaymentCountLayout: View by lazy { findViewById(R.id.layout_repayment_count) }
    val mSummaryContainer: View by lazy { findViewById(R.id.layout_summary) }
    val mLoanTipsLayout: View by lazy { findViewById(R.id.layout_loan_tips) }
    val mLoanTipsDivider: View by lazy { findViewById(R.id.view_loan_tips_divider) }
    val layoutInsuranceFeeView: View by lazy { findViewById(R.id.layout_insurance_fee) }
    val mTvCouponStatus: View by lazy { findViewById(R.id.tv_coupon_status) }
    val mTvBorrowSubtitle: View by lazy { findViewById(R.id.tv_borrow_subtitle) }
    val layoutBorrowLayout: View by lazy { findViewById(R.id.layout_borrow) }
    val layTotalFeeView: View by lazy { findViewById(R.id.layout_total_fee) }

    companion object {

        /**
         * 默认状态
         */
        const val DEFAULT_STATE: Int = 0

        /**
         * Replaces primaryList with the server list, and a null list throws at list!! after
         * primaryList has already been cleared. Selection follows the plans' select flags: when
         * several are true the last one wins. When none is true, selectedIndex and
         * repaymentPlanData keep their previous values, which are -1 and the old plan after
         * onBorrowResult. isRequesting ends true only if some plan has available == false, and a
         * null available counts as available. The adapter position is updated only if
         * repaymentCountAdapter already exists.
         */
        @JvmStatic
        fun onRepaymentPlanLoaded(fragment: CLInstallmentBorrowFragment, list: List<CLRepaymentPlanData>?) {
            val planList = fragment.primaryList
            planList.clear()
            planList.addAll(list!!)
            fragment.isRequesting = false
            for (i in planList.indices) {
                if (planList[i].select == true) {
                    fragment.selectedIndex = i
                    fragment.repaymentPlanData = planList[i]
                    fragment.repaymentCountAdapter?.selectedPosition = fragment.selectedIndex
                }
                if (!fragment.isRequesting && planList[i].available == false) {
                    fragment.isRequesting = true
                }
            }
            // Forces installment mode (method 2) before the installment view is built and the
            // coupon area refreshed; the cleared couponDataList is not refilled here.
            fragment.selectedProductSubId = 2
            fragment.couponDataList.clear()
            fragment.setupInstallRepayView()
            if (fragment.selectedProductSubId == 2) {
                fragment.switchLoanMethod(true)
                fragment.updateCouponView()
            }
        }

        // Same list and selection handling as onRepaymentPlanLoaded. It keeps the current
        // selectedProductSubId and builds the rvRepaymentCount layout through setupFirstRepayView.
        @JvmStatic
        fun onInstallmentPlanLoaded(fragment: CLInstallmentBorrowFragment, list: List<CLRepaymentPlanData>?) {
            val planList = fragment.primaryList
            planList.clear()
            planList.addAll(list!!)
            fragment.isRequesting = false
            for (i in planList.indices) {
                if (planList[i].select == true) {
                    fragment.selectedIndex = i
                    fragment.repaymentPlanData = planList[i]
                    fragment.repaymentCountAdapter?.selectedPosition = fragment.selectedIndex
                }
                if (!fragment.isRequesting && planList[i].available == false) {
                    fragment.isRequesting = true
                }
            }
            fragment.couponDataList.clear()
            // setupFirstRepayView reads the selectedIndex and repaymentPlanData chosen in the loop
            // above, so it has to run after the loop.
            fragment.setupFirstRepayView()
            fragment.updateCouponView()
        }
    }

    /**
     * The base view setup runs first, then the styling below, then the base listeners, then this
     * class's listeners. Each view gets its own action code (0 to 13) for
     * VelleLixActionClickListener. Always returns 0.
     */
    override fun initView(): Int {
        super.initView()
        if (context != null) {
            // Assigning paint.flags replaces every existing flag with underline alone, which also
            // drops anti-aliasing, so isAntiAlias is switched back on right after.
            discountTextView.paint.flags = (Paint.UNDERLINE_TEXT_FLAG)
            discountTextView.paint.isAntiAlias = true//抗锯齿
            repayCountView.paint.flags = (Paint.UNDERLINE_TEXT_FLAG)
            repayCountView.paint.isAntiAlias = true//抗锯齿
            // PlanItemDecoration spaces mCouponRecyclerView items by 12 dp and
            // CouponItemDecoration spaces mCouponValueRecycler items by 10 dp.
            mCouponRecyclerView.addItemDecoration(PlanItemDecoration())
            mCouponValueRecycler.addItemDecoration(CouponItemDecoration())
        }
        super.bindListeners()
        if (context != null) {
            setDebouncedClickListener(VelleLixActionClickListener(this, 0), tvCouponEntry)
            setDebouncedClickListener(VelleLixActionClickListener(this, 9), tvRepayDate)
            setDebouncedClickListener(VelleLixActionClickListener(this, 10), mSavedInterestValueView)
            setDebouncedClickListener(VelleLixActionClickListener(this, 11), descriptionView)
            setDebouncedClickListener(VelleLixActionClickListener(this, 12), discountTextView)
            setDebouncedClickListener(VelleLixActionClickListener(this, 13), repayCountView)
            setDebouncedClickListener(VelleLixActionClickListener(this, 1), tvOriginalAmount)
            setDebouncedClickListener(VelleLixActionClickListener(this, 2), mTvCouponStatus)
            setDebouncedClickListener(VelleLixActionClickListener(this, 3), mTvBorrowSubtitle)
            setDebouncedClickListener(VelleLixActionClickListener(this, 4), layEqualLabel)
            setDebouncedClickListener(VelleLixActionClickListener(this, 5), layPeriodLabel)
            setDebouncedClickListener(VelleLixActionClickListener(this, 6), mCouponStatusView)
            setDebouncedClickListener(VelleLixActionClickListener(this, 7), couponIcon)
            setDebouncedClickListener(VelleLixActionClickListener(this, 8), tvTotalFeeNote)
        }
        return 0
    }


    /**
     * Maps the current amount to a hint, a divider colour and the keyboard action state, then
     * clears the primary selection and hides the plan results. The outer checks run in this order:
     * below the minimum, above the maximum, not a multiple of 10000, zero, accepted. For example,
     * with a minimum of 10000 and a maximum of 50000, 25000 passes the first two checks but leaves
     * 5000 after % 10000, so the round-number hint shows and the button is disabled, while 30000
     * reaches the accepted branch. A missing canBorrowData makes both limits 0, so any positive
     * amount fails the maximum check.
     */
    override fun refreshData() {
        context?.apply {
            val amount = amountEditText.long
            val maxLimitAmount = canBorrowData?.maxLoanAmt ?: 0L
            val minLoan = canBorrowData?.getMinLoanAmt() ?: 0L

            // Starts true on every call and is cleared only in the two accepting branches further
            // down.
            showExtraInfoInEditTextLabel = true
            // Zero reaches the amount == 0 branch only when the minimum is 0 or less; with a
            // positive minimum it shows the minimum hint instead.
            if (amount < minLoan) {
                tvCalculateHint.setTextColor(ContextCompat.getColor(this, R.color.cs_cl_max_txt_color));
                tvCalculateHint.text =
                    getString(
                        R.string.cs_cl_min_tips,
                        AmountFormatter.formatCurrency(minLoan, false)
                    );
                tvCalculateHint.visibility = View.VISIBLE;
                tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                dividerView.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.cs_cl_repayment_amount_tips_txt_color
                    )
                );
                keyboardView.setActionButtonEnable(false)
            } else if (amount > maxLimitAmount) {
                tvCalculateHint.setTextColor(ContextCompat.getColor(this, R.color.cs_cl_max_txt_color));
                tvCalculateHint.text =
                    getString(
                        R.string.cs_cl_max_tips,
                        AmountFormatter.formatCurrency(maxLimitAmount, false)
                    );
                tvCalculateHint.visibility = View.VISIBLE;
                tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                dividerView.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cs_cl_repayment_amount_tips_txt_color
                    )
                );
                keyboardView.setActionButtonEnable(false)
            } else if (amount % 10000 != 0L) {
                tvCalculateHint.setTextColor(ContextCompat.getColor(this, R.color.cs_cl_max_txt_color));
                // Both formatted values are fixed numbers, not the borrowing limits; they fill the
                // round-number message.
                tvCalculateHint.text =
                    getString(
                        R.string.cs_cl_round_number,
                        AmountFormatter.formatCurrencyNoDecimals(10000L, true),
                        AmountFormatter.formatCurrencyNoDecimals(100000L, true)
                    )
                tvCalculateHint.visibility = View.VISIBLE;
                dividerView.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cs_cl_repayment_amount_tips_txt_color
                    )
                )
                keyboardView.setActionButtonEnable(false)
            } else if (amount == 0L) {
                // Zero gets the focus divider colour without touching tvCalculateHint, so a hint
                // shown by an earlier call stays as it was.
                dividerView.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cs_cl_input_divider_focus_color
                    )
                )
                keyboardView.setActionButtonEnable(false)
            } else {
                val amount = amountEditText.long
                if (amount < (canBorrowData?.getMinLoanAmt() ?: 0L)) {
                    tvCalculateHint.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.cs_cl_repayment_amount_tips_txt_color
                        )
                    );
                    tvCalculateHint.text = getString(
                        R.string.cs_cl_min_installment_amount_tips,
                        AmountFormatter.formatCurrency(minLoan, true)
                    )
                    tvCalculateHint.visibility = View.VISIBLE;
                    dividerView.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.cs_cl_repayment_amount_tips_txt_color
                        )
                    )
                    keyboardView.setActionButtonEnable(false)
                } else if (amountEditText.long > (canBorrowData?.maxLoanAmt ?: 0L)) {
                    tvCalculateHint.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.cs_cl_max_amount_tips_txt_color
                        )
                    );
                    tvCalculateHint.text = getString(
                        R.string.cs_cl_max_one_off_limit_tips,
                        AmountFormatter.formatCurrency(maxLimitAmount, true)
                    )
                    tvCalculateHint.visibility = View.VISIBLE;
                    dividerView.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.cs_cl_repayment_amount_tips_txt_color
                        )
                    )
                    keyboardView.setActionButtonEnable(false)
                } else if (amount < maxLimitAmount) {
                    tvCalculateHint.visibility = View.GONE
                    dividerView.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.ppColorTextPrimary)
                    )
                    keyboardView.setActionButtonEnable(true)
                    showExtraInfoInEditTextLabel = false
                } else {
                    tvCalculateHint.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.cs_cl_max_amount_tips_txt_color
                        )
                    );
                    tvCalculateHint.text = getString(R.string.cs_cl_only_one_loan_is_support)
                    tvCalculateHint.visibility = View.GONE;
                    dividerView.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.cs_cl_input_divider_normal_color
                        )
                    )
                    keyboardView.setActionButtonEnable(true)
                    showExtraInfoInEditTextLabel = false;
                }
            }

            // 处理额度可用性提示
            if (canBorrowData?.can == false) {
                // Runs after the amount checks, so a refusal message from canBorrowData replaces
                // whatever hint they set, and it leaves the keyboard action state untouched. A
                // null canBorrowData, or a can value other than false, skips this block.
                tvCalculateHint.setTextColor(ContextCompat.getColor(this, R.color.cs_cl_max_txt_color));
                tvCalculateHint.text = canBorrowData?.msg
                tvCalculateHint.visibility = View.VISIBLE;
                tvCalculateHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                dividerView.setBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.cs_cl_repayment_amount_tips_txt_color
                    )
                );
            }

            // 清除选择状态
            selectedIndex = -1
            // With selectedIndex at -1, the setup methods skip their plan details and keep
            // actionButton disabled until a plan is selected again.
            repaymentCountAdapter?.selectedPosition = -1
            repaymentCountAdapter?.notifyDataSetChanged()

            // The secondary adapter is moved to defaultIndex rather than cleared, so a secondary
            // selection survives this reset.
            secondaryCountAdapter?.apply {
                selectedPosition = defaultIndex
                notifyDataSetChanged()
            }

            // 重置UI状态
            bottomLayout.visibility = View.GONE
            payAmountView.visibility = View.GONE
            couponInstallmentLayout.visibility = View.GONE
            extraLayout.visibility = View.GONE
            // repayLayout stays visible while the result layouts around it are hidden.
            repayLayout.visibility = View.VISIBLE

            // 重置链接状态
            repayLinkView.visibility = View.GONE
            // 禁用借款按钮
            actionButton.isEnabled = false
        }
    }

    /**
     * true selects method 2, shows the summary and hides the insurance fee row. false restores
     * defaultRepaySelected and shows the coupon state of alternateRepaymentPlanData. The label colours
     * swap between the two.
     */
    fun switchLoanMethod(isInstallment: Boolean) {
        // Without a context the method does nothing at all, so selectedProductSubId is not changed
        // either.
        context?.apply {
            if (isInstallment) {
                selectedProductSubId = 2
                layEqualLabel.setBackgroundResource(R.drawable.cs_cl_loan_method_unchecked_bg)
                layPeriodLabel.setBackgroundResource(R.drawable.cs_cl_loan_method_checked_bg)
                tvEqualLabel.setTextColor(ContextCompat.getColor(this, R.color.ppColorTextPrimary))
                tvCouponNote.setTextColor(ContextCompat.getColor(this, R.color.ppColorTextDisable))
                tvPeriodLabel.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ppColorFlexiCashPrimary
                    )
                )
                tvPeriodNote.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ppColorFlexiCashPrimary
                    )
                )
                mSummaryContainer.visibility = View.VISIBLE
                layoutInsuranceFeeView.visibility = View.GONE
                updateCouponView()
            } else {
                //恢复填写的产品类型
                selectedProductSubId = defaultRepaySelected
                // Method 1 or 3 comes back from defaultRepaySelected, and the highlight moves to
                // layEqualLabel with tvCouponNote taking the primary colour.
                layEqualLabel.setBackgroundResource(R.drawable.cs_cl_loan_method_checked_bg)
                layPeriodLabel.setBackgroundResource(R.drawable.cs_cl_loan_method_unchecked_bg)
                tvEqualLabel.setTextColor(ContextCompat.getColor(this, R.color.ppColorFlexiCashPrimary))
                tvCouponNote.setTextColor(ContextCompat.getColor(this, R.color.ppColorFlexiCashPrimary))
                tvPeriodLabel.setTextColor(ContextCompat.getColor(this, R.color.ppColorTextPrimary))
                tvPeriodNote.setTextColor(ContextCompat.getColor(this, R.color.ppColorTextDisable))
                mSummaryContainer.visibility = View.GONE
                layoutInsuranceFeeView.visibility = View.VISIBLE
                // The secondary modes show the coupon state of alternateRepaymentPlanData through
                // refreshCouponInfo instead of the base updateCouponView.
                refreshCouponInfo()
            }
        }
    }

    /**
     * Clears both selections and hides the result views, then asks for plans for the current
     * amount. categoryType 7 uses queryRepaymentPlan with callback code 2; every other type uses
     * queryInstallmentLoanRepaymentPlan.
     */
    override fun onBorrowResult() {
        showKeyboard(false)

        //还款计划重制
        selectedIndex = -1
        // Unlike refreshData, defaultIndex is reset here too, so both the primary and the
        // secondary selections are empty until new plans arrive.
        defaultIndex = -1

        bottomLayout.visibility = View.GONE
        payAmountView.visibility = View.GONE
        couponInstallmentLayout.visibility = View.GONE
        extraLayout.visibility = View.GONE

        if (categoryType == 7) {
            Logger.log(TAG, 3, "queryRepaymentPlan >>>")
            val maxLimitAmount = canBorrowData?.maxLoanAmt ?: 0L
            val amount = amountEditText.long
            // Same acceptance rule as refreshData but without the minimum check: positive, at most
            // maxLoanAmt and a multiple of 10000. For example, 30000 with a maximum of 50000 is
            // sent, while 35000 or 60000 sends nothing and shows no loading dialog, leaving the
            // result views hidden.
            if (amount > 0 && amount <= maxLimitAmount && amount % 10000 == 0L) {
                showLoadingDialog(true)
                // The third request field is isFullyBorrowing && (ifMatchTag ?: false), because
                // the Elvis operator binds tighter than &&; a null allDiscountConfig gives false.
                CreditRepository.getInstance().service.queryRepaymentPlan(
                    CLRepaymentPlanReq(
                        amountEditText.long,
                        null,
                        isFullyBorrowing && allDiscountConfig?.ifMatchTag ?: false
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        InstallmentBorrowCallback(this, 2)
                    )
            }
        } else {
            Logger.log(TAG, 3, "queryInstallmentLoanRepaymentPlan >>>")
            val maxLimitAmount = canBorrowData?.maxLoanAmt ?: 0L
            val amount = amountEditText.long
            if (amount > 0 && amount <= maxLimitAmount && amount % 10000 == 0L) {
                showLoadingDialog(true)
                // The response of this query goes to RepaymentPlanCallback2 rather than to
                // InstallmentBorrowCallback.
                CreditRepository.getInstance().service.queryInstallmentLoanRepaymentPlan(
                    CLRepaymentPlanReq(
                        amountEditText.long,
                        null,
                        isFullyBorrowing && allDiscountConfig?.ifMatchTag ?: false
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RepaymentPlanCallback2(this))
            }
        }
    }

    /**
     * Shows the management fee, the stamp duty and the amount received after fees for the plan of
     * the current mode. For example, with loanAmount 10000, managementFeeSum 500 and stampDuty 0,
     * the fee row shows with only the management fee line visible, and the received amount is
     * 10000 minus 500 = 9500. A mode that matches no branch gives a null plan, so both fees count
     * as 0 and the row is hidden.
     */
    fun updateFeeDisplay() {
        Logger.log(
            TAG,
            3,
            "mShowStampDutyView = $mShowStampDutyView, preInstIndex = $preInstIndex, selectedProductSubId = $selectedProductSubId"
        )
        val planData = when {
            // preInstIndex is checked before selectedProductSubId, so any of the three
            // pre-instalment indexes uses repaymentPlanData whatever the product sub id is.
            preInstIndex == 1 || preInstIndex == 3 || preInstIndex == 2 -> repaymentPlanData
            selectedProductSubId == 2 -> repaymentPlanData
            selectedProductSubId == 1 || selectedProductSubId == 3 -> alternateRepaymentPlanData

            else -> null
        }
        // mShowStampDutyView is cleared when both fees are 0 or missing, and set when either
        // fee is above 0.
        val hasManagementFee = (planData?.managementFeeSum ?: 0L) > 0L
        val hasStampDuty = (planData?.stampDuty ?: 0L) > 0L
        mShowStampDutyView = hasManagementFee || hasStampDuty
        layTotalFeeView.setVisibleOrGone(mShowStampDutyView)
        if (mShowStampDutyView) {
            tvTotalFeeHint.setVisibleOrGone(hasManagementFee)
            tvTotalFeeNote.setVisibleOrGone(hasStampDuty)
            // The fees are added and subtracted through the string-based helpers, with missing
            // values taken as 0.
            val totalFeeAmount = AmountFormatter.addAmounts(
                (planData?.managementFeeSum ?: 0L).toString(), (planData?.stampDuty ?: 0L).toString()
            )
            // longValueExact throws ArithmeticException if the difference has a non-zero fraction
            // or does not fit in a Long.
            val receivedAmount = AmountFormatter.formatCurrency(
                (AmountFormatter.subtractAmounts(
                    (planData?.loanAmount ?: 0L).toString(),
                    totalFeeAmount.toString()
                )).longValueExact(), true
            )
            // 显示实收金额
            tvReceivedAmountValue.text = "Received amount: $receivedAmount"
            // 显示管理费
            tvTotalFeeHint.text =
                "Management fee: ${AmountFormatter.formatCurrency(planData?.managementFeeSum ?: 0L, true)}"
            // 显示印花税
            tvTotalFeeNote.text =
                "Stamp duty: ${AmountFormatter.formatCurrency(planData?.stampDuty ?: 0L, true)}"
        }
    }


    /**
     * Sends alternateRepaymentPlanData, whose coupon showCouponDialog has just set, to
     * clBorrowUseCoupon, and InstallmentBorrowCallback handles the result with code 3. No loading
     * dialog is shown for this request.
     */
    fun useCouponForBorrow() {
        CreditRepository.getInstance().service.clBorrowUseCoupon(alternateRepaymentPlanData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InstallmentBorrowCallback(this, 3))
    }

    /**
     * Only the secondary modes, with no pre-instalment index and a sub id other than 2, are
     * handled here; the rest go to the base dialog. The secondary path opens CLCouponDialog from
     * availableCoupons when it has entries. Otherwise it fetches coupons with getBorrowCoupon
     * under a loading dialog, with callback code 1.
     */
    override fun showCouponDialog() {
        if (preInstIndex != 1 && preInstIndex != 3 && preInstIndex != 2) {
            if (selectedProductSubId == 2) {
                super.showCouponDialog()
            } else if (availableCoupons.isNotEmpty()) {
                context?.let {
                    val dialog = CLCouponDialog(it, availableCoupons, selectedCouponIndex)
                    dialog.confirmListener = View.OnClickListener {
                        // The choice is stored first so that a reopened dialog starts from it.
                        // getOrNull turns an out-of-range position such as -1 into a null coupon
                        // rather than an exception.
                        val position = dialog.selectedIndex
                        selectedCouponIndex = position
                        alternateRepaymentPlanData?.coupon = availableCoupons.getOrNull(position)
                        dialog.dismiss()
                        useCouponForBorrow()
                    }
                    dialog.show()
                }
            } else {
                showLoadingDialog(true)
                CreditRepository.getInstance().service.getBorrowCoupon(alternateRepaymentPlanData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(InstallmentBorrowCallback(this, 1))
            }
        } else {
            super.showCouponDialog()
        }
    }

    /**
     * 刷新优惠券信息显示
     */
    fun refreshCouponInfo() {
        // The status follows this priority: a coupon already set on alternateRepaymentPlanData,
        // then a non-empty availableCoupons, then none. For example, with no coupon set and 3
        // coupons available, the available-coupons message shows with 3 and the coupon layout is
        // visible. With neither, the icon and the coupon layout are hidden.
        context?.apply {
            if (alternateRepaymentPlanData?.coupon != null) {
                mCouponStatusView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ppColorTextPrimary
                    )
                )
                couponIcon.setVisibility(View.VISIBLE)
                mCouponStatusView.text = getString(
                    R.string.cs_use_coupons_content,
                    AmountFormatter.formatCurrency(
                        alternateRepaymentPlanData?.coupon?.actualDiscountAmount ?: 0L,
                        true
                    )
                )
                couponInstallmentLayout.setVisibility(View.VISIBLE)
            } else if (availableCoupons.isNotEmpty()) {
                mCouponStatusView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.ppColorTextPrimary
                    )
                )
                couponIcon.setVisibility(View.VISIBLE)
                mCouponStatusView.text =
                    getString(R.string.cs_available_coupons, availableCoupons.size)
                couponInstallmentLayout.setVisibility(View.VISIBLE)
            } else {
                mCouponStatusView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.cs_cl_bw_no_coupon_txt_color
                    )
                )
                couponIcon.setVisibility(View.GONE)
                mCouponStatusView.text = getString(R.string.cs_unavailable_coupons)
                couponInstallmentLayout.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Plan view for preInstIndex 1. repaymentCountAdapter is shared by every primary setup
     * method; the type passed to its constructor only counts on first creation. That is why
     * selectedPosition and repaymentType are set again on every call.
     */
    fun setupRepayPlanView() {
        //显示还款计划
        val context = context ?: return

        repayLayout.visibility = View.VISIBLE
        tvTipBottom.text = getString(R.string.cs_cl_when_to_repay)
        tvTipTop.text = getString(R.string.cs_cl_how_long_to_keep)
        if (repaymentCountAdapter == null) {
            repaymentCountAdapter = CLRepaymentCountAdapter(
                context,
                primaryList,
                selectedIndex,
                1
            )
        }
        repaymentCountAdapter?.selectedPosition = selectedIndex
        repaymentCountAdapter?.repaymentType = 1
        // The adapter is attached only when the list has none, so each RecyclerView takes the
        // shared adapter on its first setup and keeps it.
        if (rvRepaymentCount.adapter == null) {
            rvRepaymentCount.adapter = repaymentCountAdapter
        }
        // The listener is replaced on every call. A click stores the position and its plan, then
        // updateRepaymentView dispatches back on preInstIndex to the matching setup method.
        repaymentCountAdapter?.onItemClickListener = OnRvItemClickListener { _: View, position: Int ->
            selectedIndex = position
            repaymentPlanData = primaryList[position]
            updateRepaymentView()
        }
        // One column per plan puts every plan in a single row. An empty primaryList gives a span
        // count of 0, which GridLayoutManager rejects with IllegalArgumentException.
        rvRepaymentCount.layoutManager = GridLayoutManager(context, primaryList.size)

        repaymentCountAdapter?.notifyDataSetChanged()

        // The loaders set isRequesting when any plan has available == false, so this tip marks a
        // visible list that contains unavailable plans.
        if (rvRepaymentCount.getVisibility() == View.VISIBLE && isRequesting) {
            tvUnavailablePlanTips.visibility = View.VISIBLE
        } else {
            tvUnavailablePlanTips.visibility = View.GONE
        }

        // The range check covers the -1 left by refreshData and onBorrowResult, in which case no
        // details are filled in.
        if (selectedIndex >= 0 && selectedIndex < primaryList.size) {
            // In this mode descriptionView holds the date and mSavedInterestValueView the
            // interestDays count.
            descriptionView.text = AmountFormatter.formatDateWithPattern(
                repaymentPlanData?.repaymentDate,
                "dd MMM, yyyy"
            )
            savedInterestTextView.text =
                AmountFormatter.formatCurrency(
                    repaymentPlanData?.outstandingAmountSum ?: 0L, true
                )
            mSavedInterestValueView.text = getString(
                R.string.cs_cl_repay_days, repaymentPlanData?.interestDays.toString()
            )

            bottomLayout.visibility = View.VISIBLE
            extraLayout.visibility = View.VISIBLE
            repayLinkView.visibility = View.VISIBLE
            repayLayout.visibility = View.VISIBLE
        }

        actionButton.isEnabled = selectedIndex >= 0 && selectedIndex < primaryList.size
        // Calls the base version directly because this class's updateRepaymentView calls this
        // method for preInstIndex 1, so calling the override would recurse.
        super.updateRepaymentView()
    }

    /**
     * Plan view for preInstIndex 3, with type 3 on the shared adapter. The plan list is
     * hidden. Date and day count go to the opposite views from setupRepayPlanView, and loanDays is
     * used instead of interestDays.
     */
    fun setupPalRepayView() {
        val context = context ?: return
        if (repaymentCountAdapter == null) {
            repaymentCountAdapter = CLRepaymentCountAdapter(
                context,
                primaryList,
                selectedIndex,
                3
            )
        }
        repaymentCountAdapter?.selectedPosition = selectedIndex
        repaymentCountAdapter?.repaymentType = 3
        if (rvRepaymentCount.adapter == null) {
            rvRepaymentCount.adapter = repaymentCountAdapter
        }
        repaymentCountAdapter?.onItemClickListener = OnRvItemClickListener { _: View, position: Int ->
            selectedIndex = position
            repaymentPlanData = primaryList[position]
            updateRepaymentView()
        }
        rvRepaymentCount.layoutManager = GridLayoutManager(context, primaryList.size)

        repaymentCountAdapter?.notifyDataSetChanged()

        repayLayout.visibility = View.VISIBLE
        descriptionView.visibility = View.VISIBLE
        // The plan list is hidden in this mode, so tvUnavailablePlanTips is not updated here and
        // keeps its last state.
        rvRepaymentCount.visibility = View.GONE

        if (selectedIndex >= 0 && selectedIndex < primaryList.size) {
            mSavedInterestValueView.text = AmountFormatter.formatDateWithPattern(
                repaymentPlanData?.repaymentDate,
                "dd MMM, yyyy"
            )
            savedInterestTextView.text =
                AmountFormatter.formatCurrency(
                    repaymentPlanData?.outstandingAmountSum ?: 0L, true
                )
            descriptionView.text = getString(
                R.string.cs_cl_repay_days, repaymentPlanData?.loanDays.toString()
            )

            bottomLayout.visibility = View.VISIBLE
            extraLayout.visibility = View.VISIBLE
            repayLinkView.visibility = View.VISIBLE
        }

        actionButton.isEnabled = selectedIndex >= 0 && selectedIndex < primaryList.size
        // Uses the base version directly, for the same recursion reason as in setupRepayPlanView.
        super.updateRepaymentView()
    }

    /**
     * null when the plan or its list is null, or when the list is empty.
     */
    fun getFirstRepaymentDate(): Long? =
        getCurrentPlanData()?.repaymentPlanList?.firstOrNull()?.repaymentDate

    /**
     * 结束单次借款流程
     */
    override fun complete() {
        showKeyboard(false)

        Logger.log(TAG, 3, "preInstIndex = $preInstIndex, selectedProductSubId = $selectedProductSubId")
        // Builds either a CLWithdrawReq or a String. An empty string means a toast was already
        // shown, and a non-empty one is shown below. The first matching branch wins, so a
        // preInstIndex of 1, 2 or 3 uses the primary plan even when selectedProductSubId is 1 or
        // 3.
        val result = when {
            preInstIndex == 1 || preInstIndex == 3 || preInstIndex == 2 -> {
                if (selectedIndex >= 0 && selectedIndex < primaryList.size) {
                    // The coupon fields depend on reductionWay. For 2 they come from the plan's
                    // own discount data and allDiscountInfo; for any other value they come from
                    // the plan's coupon. couponDiscountInfo is discountRatio times 100 as an Int,
                    // so a ratio of 0.15 gives 15. repaymentDate comes from getCurrentPlanData,
                    // preOrderNo is read from the stored "cl_borrow_last_order_id", and
                    // loanProduct is set only for categoryType 9.
                    CLWithdrawReq(
                        amount = amountEditText.long,
                        repaymentDate = getFirstRepaymentDate(),
                        preOrderNo = SPUtils.get()
                            .getString("cl_borrow_last_order_id"),
                        couponId = repaymentPlanData?.coupon?.couponId,
                        discountType = if (repaymentPlanData?.reductionWay == 2) repaymentPlanData?.discountType else repaymentPlanData?.coupon?.discountType,
                        couponDiscountInfo = if (repaymentPlanData?.reductionWay == 2) AmountFormatter.multiplyAmounts(
                            repaymentPlanData?.discountRatio.toString(), "100"
                        ).toInt() else repaymentPlanData?.coupon?.couponDiscountInfo,
                        orderExtend = OrderExtendData(
                            repaymentPlanData?.repaymentPlanList,
                            null,
                            repaymentPlanData?.term,
                            repaymentPlanData?.productSubId
                        ),
                        reductionWay = repaymentPlanData?.reductionWay ?: 0,
                        nominaValue = if (repaymentPlanData?.reductionWay == 2) allDiscountInfo?.discountLimit else repaymentPlanData?.coupon?.nominaValue,
                        loanProduct = if (this@CLInstallmentBorrowFragment.categoryType == 9) "INSTALLMENT_LOAN" else null,
                    )
                } else {
                    ToastUtils.showLong("Please choose repayment plan");
                    ""
                }

            }
            // Same request as the branch above, for instalment mode without a pre-instalment
            // index.
            selectedProductSubId == 2 -> {
                if (selectedIndex >= 0 && selectedIndex < primaryList.size) {
                    CLWithdrawReq(
                        amount = amountEditText.long,
                        repaymentDate = getFirstRepaymentDate(),
                        preOrderNo = SPUtils.get()
                            .getString("cl_borrow_last_order_id"),
                        couponId = repaymentPlanData?.coupon?.couponId,
                        discountType = if (repaymentPlanData?.reductionWay == 2) repaymentPlanData?.discountType else repaymentPlanData?.coupon?.discountType,
                        couponDiscountInfo = if (repaymentPlanData?.reductionWay == 2) AmountFormatter.multiplyAmounts(
                            repaymentPlanData?.discountRatio.toString(), "100"
                        ).toInt() else repaymentPlanData?.coupon?.couponDiscountInfo,
                        orderExtend = OrderExtendData(
                            repaymentPlanData?.repaymentPlanList,
                            null,
                            repaymentPlanData?.term,
                            repaymentPlanData?.productSubId
                        ),
                        reductionWay = repaymentPlanData?.reductionWay ?: 0,
                        nominaValue = if (repaymentPlanData?.reductionWay == 2) allDiscountInfo?.discountLimit else repaymentPlanData?.coupon?.nominaValue,
                        loanProduct = if (this@CLInstallmentBorrowFragment.categoryType == 9) "INSTALLMENT_LOAN" else null,
                    )
                } else {
                    ToastUtils.showLong("Please choose repayment plan");
                    ""
                }

            }

            // The secondary modes check defaultIndex against secondaryList and fill every plan
            // field from alternateRepaymentPlanData.
            selectedProductSubId == 1 || selectedProductSubId == 3 -> {
                if (defaultIndex >= 0 && defaultIndex < secondaryList.size) {
                    CLWithdrawReq(
                        amount = amountEditText.long,
                        repaymentDate = getFirstRepaymentDate(),
                        preOrderNo = SPUtils.get()
                            .getString("cl_borrow_last_order_id"),
                        couponId = alternateRepaymentPlanData?.coupon?.couponId,
                        discountType = if (alternateRepaymentPlanData?.reductionWay == 2) alternateRepaymentPlanData?.discountType else alternateRepaymentPlanData?.coupon?.discountType,
                        couponDiscountInfo = if (alternateRepaymentPlanData?.reductionWay == 2) AmountFormatter.multiplyAmounts(
                            alternateRepaymentPlanData?.discountRatio.toString(), "100"
                        ).toInt() else alternateRepaymentPlanData?.coupon?.couponDiscountInfo,
                        orderExtend = OrderExtendData(
                            alternateRepaymentPlanData?.repaymentPlanList,
                            null,
                            alternateRepaymentPlanData?.term,
                            alternateRepaymentPlanData?.productSubId
                        ),
                        reductionWay = alternateRepaymentPlanData?.reductionWay ?: 0,
                        nominaValue = if (alternateRepaymentPlanData?.reductionWay == 2) allDiscountInfo?.discountLimit else alternateRepaymentPlanData?.coupon?.nominaValue,
                        loanProduct = if (this@CLInstallmentBorrowFragment.categoryType == 9) "INSTALLMENT_LOAN" else null,
                    )
                } else {
                    ToastUtils.showLong("Please choose repayment plan");
                    ""
                }

            }
            else -> "Something is wrong"
        }

        when (result) {
            is String -> {
                if (!TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(result);
                }
            }

            is CLWithdrawReq -> {
                // The button is disabled before the order request is sent, so further taps cannot
                // submit another order from this screen while it is disabled.
                actionButton.isEnabled = false
                CreditRepository.getInstance().service
                    .clCreateBorrowOrder(result)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        InstallmentBorrowCallback(this@CLInstallmentBorrowFragment, 0)
                    )
            }
        }
    }

    override fun openLoanAgreement() {
        // Methods 1 and 3 read secondaryList at defaultIndex; the other modes require
        // selectedIndex inside primaryList, which is -1 after refreshData.
        val data = if (preInstIndex != 1 && preInstIndex != 3 && preInstIndex != 2
            && (selectedProductSubId == 1 || selectedProductSubId == 3)
        ) secondaryList[defaultIndex] else primaryList[selectedIndex]
        // The agreement uses the last instalment's date, so with three instalments the third one's
        // repaymentDate is sent. A null or empty list sends 0.
        val repaymentDate = if (!data.repaymentPlanList.isNullOrEmpty()) {
            data.repaymentPlanList!![(data.repaymentPlanList?.size ?: 1) - 1].repaymentDate
        } else {
            0L
        }
        val bundle = Bundle()
        bundle.putString("loanAmount", amountEditText.long.toString())
        bundle.putString("repaymentDate", repaymentDate.toString())
        // These fields read repaymentPlanData and the base discount getters, whichever list
        // supplied data.
        bundle.putString("couponId", repaymentPlanData?.coupon?.couponId.toString())
        bundle.putString("productSubId", repaymentPlanData?.productSubId.toString())
        bundle.putString("accountType", categoryType.toString())
        bundle.putString("reductionWay", repaymentPlanData?.reductionWay.toString())
        bundle.putString("discountType", repaymentPlanData?.discountType.toString())
        bundle.putString("couponDiscountInfo", getCouponDiscountRatio().toString())
        bundle.putString("nominaValue", getCouponDiscountAmount().toString())
        Logger.log(TAG, 3, "preInstIndex = $preInstIndex, selectedProductSubId = $selectedProductSubId")
        // The large-loan agreement opens when preInstIndex or selectedProductSubId is 2. Otherwise
        // the page is chosen by preInstIndex 1 or 3 first, then by sub id 1 or 3. For example,
        // preInstIndex 0 with sub id 3 opens NormalLoanAgreement, and a mode matching none of the
        // four cases opens nothing.
        if (preInstIndex != 2 && selectedProductSubId != 2) {
            when {
                preInstIndex == 1 -> AppUtils2.goToRnPage(bundle, "NormalLoanAgreement")
                preInstIndex == 3 -> AppUtils2.goToRnPage(bundle, "PalLoanAgreement")
                selectedProductSubId == 1 -> AppUtils2.goToRnPage(bundle, "NormalLoanAgreement")
                selectedProductSubId == 3 -> AppUtils2.goToRnPage(bundle, "NormalLoanAgreement")
            }
            return
        }
        // 大额借款协议不带优惠信息
        bundle.remove("reductionWay")
        bundle.remove("discountType")
        bundle.remove("couponDiscountInfo")
        bundle.remove("nominaValue")
        // The large-loan page gets the chosen plan's term in place of the discount fields removed
        // above.
        bundle.putString("largeLoanTerm", data.term.toString())
        AppUtils2.goToRnPage(bundle, "LargeLoanAgreement")
    }

    /**
     * The base update runs first, and each setup method below calls it again at its end when it
     * has a context, so it runs twice per call. Modes 1 and 3 without a pre-instalment index match
     * no branch here and only get the fee refresh.
     */
    override fun updateRepaymentView() {
        super.updateRepaymentView()
        when {
            preInstIndex == 1 -> setupRepayPlanView()
            preInstIndex == 3 -> setupPalRepayView()
            preInstIndex == 2 -> setupFirstRepayView()
            selectedProductSubId == 2 -> setupInstallRepayView()
        }
        updateFeeDisplay()
    }

    /**
     * Adds horizontal gaps of 10 dp between cards, chosen by item position; when takes the first
     * matching branch. With 2 items, position 0 gets the full gap on its right and position 1 half
     * of it on its right. With 4 items, positions 0 and 1 get half on the right, position 2 half
     * on the left and position 3 the full gap on the left. Items between the first two and the
     * last two get no offset.
     */
    private class CouponItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemCount = parent.adapter?.itemCount ?: 0
            // Converts dp to pixels with the screen density, so at density 2.0 the gap is 20 px
            // and the half gap 10 px.
            val spaceWidth: Int =
                (10 * parent.resources.displayMetrics.density).toInt()
            when (parent.getChildAdapterPosition(view)) {
                0 -> {//第一个
                    if (itemCount == 2) {
                        outRect.right = spaceWidth
                    } else {
                        outRect.right = spaceWidth / 2
                    }
                }

                1 -> outRect.right = spaceWidth / 2//第二个
                itemCount - 2 -> outRect.left = spaceWidth / 2 //倒数第二个
                itemCount - 1 -> outRect.left = spaceWidth //倒数第一个
            }
        }
    }

    /**
     * Same position rules as CouponItemDecoration with a 12 dp gap; at density 3.0 that is 36 px,
     * with 18 px for the half gap.
     */
    private class PlanItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val itemCount = parent.adapter?.itemCount ?: 0
            val spaceWidth: Int =
                (12 * parent.resources.displayMetrics.density).toInt()
            when (parent.getChildAdapterPosition(view)) {
                0 -> {//第一个
                    if (itemCount == 2) {
                        outRect.right = spaceWidth
                    } else {
                        outRect.right = spaceWidth / 2
                    }
                }

                1 -> outRect.right = spaceWidth / 2//第二个
                itemCount - 2 -> outRect.left = spaceWidth / 2 //倒数第二个
                itemCount - 1 -> outRect.left = spaceWidth //倒数第一个
            }
        }
    }

    /**
     * Instalment mode, selectedProductSubId 2: shows the rate and fills mCouponRecyclerView with
     * primaryList. Once a selected plan has instalments, it also shows the term, the outstanding
     * total and the first repayment date.
     */
    fun setupInstallRepayView() {
        val context = context ?: return

        // The rate is the first instalment DTO's interestRatio, 0.0 when that value is null and
        // 0.06 when the DTO list is empty or missing. DecimalFormat "0.00%" multiplies by 100, so
        // 0.06 shows as "6.00%".
        val firstPlanRate = if ((multipleRepaymentPlanData?.installRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS?.size
                ?: 0) > 0
        ) multipleRepaymentPlanData?.installRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS?.get(0)?.interestRatio
            ?: 0.0 else 0.06
        tvPeriodNote.text = getString(
            R.string.cs_cl_product_rate,
            DecimalFormat("0.00%").format(firstPlanRate)
        )

        if (repaymentCountAdapter == null) {
            repaymentCountAdapter = CLRepaymentCountAdapter(
                context,
                primaryList,
                selectedIndex,
                2
            )
        }
        repaymentCountAdapter?.selectedPosition = selectedIndex
        repaymentCountAdapter?.repaymentType = 2
        if (mCouponRecyclerView.adapter == null) {
            mCouponRecyclerView.adapter = repaymentCountAdapter
        }
        repaymentCountAdapter?.onItemClickListener = OnRvItemClickListener { _: View, position: Int ->
            selectedIndex = position
            repaymentPlanData = primaryList[position]
            updateRepaymentView()
        }
        mCouponRecyclerView.layoutManager = GridLayoutManager(context, primaryList.size)
        repaymentCountAdapter?.notifyDataSetChanged()

        mLoanTipsLayout.visibility = View.GONE
        mLoanTipsDivider.visibility = View.GONE
        layoutBorrowLayout.visibility = View.VISIBLE

        // In this layout repayCountView plays the role of the unavailable-plan tip.
        if (mCouponRecyclerView.getVisibility() == View.VISIBLE && isRequesting) {
            repayCountView.visibility = View.VISIBLE
        } else {
            repayCountView.visibility = View.GONE
        }

        if (selectedIndex >= 0 && selectedIndex < primaryList.size) {
            // The details need the selected plan to have at least one instalment; otherwise they
            // stay hidden and the button stays disabled.
            if (!primaryList.get(selectedIndex).repaymentPlanList.isNullOrEmpty()) {
                // The total length is termSpan times loanTerm, in days when termSpanUnit is "D"
                // and in months otherwise. For example, termSpan 30 with loanTerm 3 and unit "D"
                // gives "90 days (3 periods)".
                tvCouponEntry.text = if (TextUtils.equals(
                        repaymentPlanData?.termSpanUnit,
                        "D"
                    )
                ) "${AmountFormatter.multiplyAmounts(repaymentPlanData?.termSpan.toString(),repaymentPlanData?.loanTerm.toString()).toPlainString()} days (${repaymentPlanData?.loanTerm.toString()} periods)" else "${
                    AmountFormatter.multiplyAmounts(
                        repaymentPlanData?.termSpan.toString(),
                        repaymentPlanData?.loanTerm.toString()
                    ).toPlainString()
                } months (${repaymentPlanData?.loanTerm.toString()} periods)"
                // get(0) relies on the non-empty check above, which reads
                // primaryList[selectedIndex]; the loaders and item clicks set selectedIndex and
                // repaymentPlanData together.
                val firstPlan = repaymentPlanData?.repaymentPlanList?.get(0)
                tvInterestLabel.text =
                    AmountFormatter.formatCurrency(
                        repaymentPlanData?.outstandingAmountSum ?: 0L, true
                    )
                tvServiceFee.text = getString(R.string.cs_first_repayment_date_title)
                tvRepayAmount.text = getString(
                    R.string.cs_first_repayment_date,
                    AmountFormatter.formatDateWithPattern(
                        firstPlan?.repaymentDate ?: 0L, "dd MMM, yyyy"
                    )
                )
                tvRepayAmount.visibility = View.VISIBLE

                payAmountView.visibility = View.VISIBLE
                extraLayout.visibility = View.VISIBLE
                repayLinkView.visibility = View.VISIBLE
            }
        }
        // Enabled only for an in-range selection whose instalment list is non-empty.
        actionButton.isEnabled =
            selectedIndex >= 0
                    && selectedIndex < primaryList.size
                    && primaryList.get(selectedIndex).repaymentPlanList.orEmpty().isNotEmpty()
        super.updateRepaymentView()
    }

    /**
     * Pre-instalment mode 2 works like setupInstallRepayView, but it uses rvRepaymentCount,
     * tvUnavailablePlanTips and descriptionView, and it shows no rate.
     */
    fun setupFirstRepayView() {
        //显示还款计划
        val context = context ?: return
        if (repaymentCountAdapter == null) {
            repaymentCountAdapter = CLRepaymentCountAdapter(
                context,
                primaryList,
                selectedIndex,
                2
            )
        }
        repaymentCountAdapter?.selectedPosition = selectedIndex
        repaymentCountAdapter?.repaymentType = 2
        if (rvRepaymentCount.adapter == null) {
            rvRepaymentCount.adapter = repaymentCountAdapter
        }
        repaymentCountAdapter?.onItemClickListener = OnRvItemClickListener { _: View, position: Int ->
            selectedIndex = position
            repaymentPlanData = primaryList[position]
            updateRepaymentView()
        }
        rvRepaymentCount.layoutManager = GridLayoutManager(context, primaryList.size)

        repaymentCountAdapter?.notifyDataSetChanged()
        mLoanTipsLayout.visibility = View.GONE
        mLoanTipsDivider.visibility = View.GONE

        repayLayout.visibility = View.VISIBLE

        if (rvRepaymentCount.getVisibility() == View.VISIBLE && isRequesting) {
            tvUnavailablePlanTips.visibility = View.VISIBLE
        } else {
            tvUnavailablePlanTips.visibility = View.GONE
        }

        if (selectedIndex >= 0 && selectedIndex < primaryList.size) {
            if (primaryList[selectedIndex].repaymentPlanList.orEmpty().isNotEmpty()) {
                // With unit "D" the text gets loanDays and the term count; with any other unit,
                // term fills both the month count and the period count. The "s" argument is passed
                // to both formats.
                descriptionView.text = if (TextUtils.equals(
                        repaymentPlanData?.termSpanUnit,
                        "D"
                    )
                ) getString(
                    R.string.cs_cl_repay_day_with_period,
                    repaymentPlanData?.loanDays.toString(),
                    "s",
                    repaymentPlanData?.term
                ) else getString(
                    R.string.cs_cl_repay_month_with_period,
                    repaymentPlanData?.term,
                    "s",
                    repaymentPlanData?.term
                )
                val firstPlan = repaymentPlanData?.repaymentPlanList?.get(0)
                savedInterestTextView.text =
                    AmountFormatter.formatCurrency(
                        repaymentPlanData?.outstandingAmountSum ?: 0L, true
                    )
                // Here mSavedInterestValueView holds the first-repayment title and mTvPenalty the
                // formatted first date.
                mSavedInterestValueView.text = getString(R.string.cs_first_repayment_date_title)
                mTvPenalty.text = getString(
                    R.string.cs_first_repayment_date,
                    AmountFormatter.formatDateWithPattern(
                        firstPlan?.repaymentDate ?: 0L, "dd MMM, yyyy"
                    )
                )
                mTvPenalty.visibility = View.VISIBLE

                bottomLayout.visibility = View.VISIBLE
                extraLayout.visibility = View.VISIBLE
                repayLinkView.visibility = View.VISIBLE
            }
        }
        actionButton.isEnabled =
            selectedIndex >= 0
                    && selectedIndex < primaryList.size
                    && primaryList[selectedIndex].repaymentPlanList.orEmpty().isNotEmpty()
        super.updateRepaymentView()
    }

    /**
     * Secondary method with adapter type 1. It takes the rate from cashRepayPlanAndCoupon into
     * tvCouponNote, puts the date in tvRepayDate and puts interestDays in tvFeeValue.
     */
    fun setupShortCashRepayView() {
        val context = context ?: return

        // Same rate rule as setupInstallRepayView: the first DTO's interestRatio, 0.0 if that is
        // null, and 0.06 when there are no DTOs.
        val firstPlanRate = if ((multipleRepaymentPlanData?.cashRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS?.size
                ?: 0) > 0
        ) multipleRepaymentPlanData?.cashRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS?.get(0)?.interestRatio
            ?: 0.0 else 0.06
        tvCouponNote.text = getString(
            R.string.cs_cl_product_rate,
            DecimalFormat("0.00%").format(firstPlanRate)
        )
        tvWhenToRepay.text = getString(R.string.cs_cl_when_to_repay)
        tvTotalRepay.text = getString(R.string.cs_cl_how_long_to_keep)
        if (secondaryCountAdapter == null) {
            secondaryCountAdapter = CLRepaymentCountAdapter(
                context,
                secondaryList,
                defaultIndex,
                1
            )
            mCouponValueRecycler.adapter = secondaryCountAdapter
            // A click re-runs this method and updateFeeDisplay rather than updateRepaymentView,
            // which has no branch for the secondary modes.
            secondaryCountAdapter?.onItemClickListener = OnRvItemClickListener { _: View, position: Int ->
                defaultIndex = position
                alternateRepaymentPlanData = secondaryList[position]
                setupShortCashRepayView()
                updateFeeDisplay()
            }
        } else {
            // At creation the constructor already received defaultIndex and type 1, so these two
            // are set only on later calls.
            secondaryCountAdapter?.selectedPosition = defaultIndex
            secondaryCountAdapter?.repaymentType = 1
        }
        mCouponValueRecycler.layoutManager = GridLayoutManager(context, secondaryList.size)

        secondaryCountAdapter?.notifyDataSetChanged()
        repaymentCountLayout.visibility = View.VISIBLE

        if (mCouponValueRecycler.getVisibility() == View.VISIBLE && showCombinedHint) {
            discountTextView.visibility = View.VISIBLE
        } else {
            discountTextView.visibility = View.GONE
        }

        // A defaultIndex of -1 from onBorrowResult leaves the details hidden and the button
        // disabled.
        if (defaultIndex >= 0 && defaultIndex < secondaryList.size) {
            tvRepayDate.text = AmountFormatter.formatDateWithPattern(
                alternateRepaymentPlanData?.repaymentDate,
                "dd MMM, yyyy"
            )
            tvOriginFee.text = AmountFormatter.formatCurrency(
                alternateRepaymentPlanData?.outstandingAmountSum ?: 0L, true
            )
            tvFeeValue.text = getString(
                R.string.cs_cl_repay_days, alternateRepaymentPlanData?.interestDays.toString()
            )
            payAmountView.visibility = View.VISIBLE
            extraLayout.visibility = View.VISIBLE
            repayLinkView.visibility = View.VISIBLE
        }

        actionButton.isEnabled = defaultIndex >= 0 && defaultIndex < secondaryList.size
        super.updateRepaymentView()
    }

    /**
     * Secondary method with adapter type 3. It takes the rate from instantRepayPlanAndCoupon and
     * uses the two label texts in swapped places compared with setupShortCashRepayView. The date
     * goes to tvFeeValue and loanDays to tvRepayDate.
     */
    fun setupInstantRepayView() {
        val context = context ?: return

        val firstPlanRate = if ((multipleRepaymentPlanData?.instantRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS?.size
                ?: 0) > 0
        ) multipleRepaymentPlanData?.instantRepayPlanAndCoupon?.calcRepayPlanForFCAndCouponDTOS?.get(0)?.interestRatio
            ?: 0.0 else 0.06
        tvCouponNote.text = getString(
            R.string.cs_cl_product_rate,
            DecimalFormat("0.00%").format(firstPlanRate)
        )
        tvWhenToRepay.text = getString(R.string.cs_cl_how_long_to_keep)
        tvTotalRepay.text = getString(R.string.cs_cl_when_to_repay)
        if (secondaryCountAdapter == null) {
            secondaryCountAdapter = CLRepaymentCountAdapter(
                context,
                secondaryList,
                defaultIndex,
                3
            )
            mCouponValueRecycler.adapter = secondaryCountAdapter
            // This listener exists only if this method created the adapter; if
            // setupShortCashRepayView created it, clicks run that method instead.
            secondaryCountAdapter?.onItemClickListener = OnRvItemClickListener { _: View, position: Int ->
                defaultIndex = position
                alternateRepaymentPlanData = secondaryList[position]
                setupInstantRepayView()
                updateFeeDisplay()
            }
        } else {
            secondaryCountAdapter?.selectedPosition = defaultIndex
            // Type 3 is set again because the shared secondary adapter may have been created with
            // type 1.
            secondaryCountAdapter?.repaymentType = 3
        }
        mCouponValueRecycler.layoutManager = GridLayoutManager(context, secondaryList.size)

        secondaryCountAdapter?.notifyDataSetChanged()
        repaymentCountLayout.visibility = View.VISIBLE

        if (mCouponValueRecycler.getVisibility() == View.VISIBLE && showCombinedHint) {
            discountTextView.visibility = View.VISIBLE
        } else {
            discountTextView.visibility = View.GONE
        }

        if (defaultIndex >= 0 && defaultIndex < secondaryList.size) {
            tvFeeValue.text = AmountFormatter.formatDateWithPattern(
                alternateRepaymentPlanData?.repaymentDate,
                "dd MMM, yyyy"
            )
            tvOriginFee.text = AmountFormatter.formatCurrency(
                alternateRepaymentPlanData?.outstandingAmountSum ?: 0L, true
            )
            tvRepayDate.text = getString(
                R.string.cs_cl_repay_days, alternateRepaymentPlanData?.loanDays.toString()
            )
            payAmountView.visibility = View.VISIBLE
            extraLayout.visibility = View.VISIBLE
            repayLinkView.visibility = View.VISIBLE
        }

        actionButton.isEnabled = defaultIndex >= 0 && defaultIndex < secondaryList.size
        super.updateRepaymentView()
    }

}
