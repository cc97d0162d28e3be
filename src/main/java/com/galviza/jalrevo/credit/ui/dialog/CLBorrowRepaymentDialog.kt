/*
 * Builds a bottom-sheet dialog that summarises a loan's repayment plan: total repayable,
 * principal, service fee, daily rate, total interest and coupon state, plus an optional
 * per-instalment list. The owning borrow fragment supplies the plan data and available coupons and
 * can receive a confirm callback. `initViews` sizes the window, fills every view from the plan
 * data through `initView`, then wires the click handlers in `setListener`. Every view comes from a
 * lazy `findViewById`, so it is looked up only when first used during that fill. Each click
 * handler routes through a static companion function and then closes the dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog

import app.util.AmountParser
import app.util.CommonUtils as AmountUtils
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.setDebouncedClickListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponData
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLRepaymentPlanAdapter
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import credit.R
import app.dialog3.DialogBuilder
import java.text.DecimalFormat
import java.text.NumberFormat
import core.R as CoreR
import theme.R as ThemeR

/**
 * The plan data may be null, and every read of it falls back to 0, 0.0 or false, so a null plan
 * shows zero amounts instead of failing. `commitClickListener` is optional and is called only from
 * the confirm button.
 */
class CLBorrowRepaymentDialog(
    private val mBwFragment: CLBorrowBaseFragment,
    private val mProductId: Int,
    private val mRepaymentPlanData: CLRepaymentPlanData?,
    private val mCouponData: ArrayList<CLBorrowCouponData>,
    private val commitClickListener: CommitClickListener? = null,
) :
    BaseDialog(
        mBwFragment.context,
        R.layout.cs_cl_bw_repayment_dialog_layout
    ) {

    /**
     * Stays null unless the per-instalment list is built in `initView`.
     */
    private var mAdapter: CLRepaymentPlanAdapter? = null
    /**
     * This and the other lazy view fields resolve on first access, not at construction. They may
     * therefore be declared anywhere in the class, as long as nothing reads them before the
     * content view exists.
     */
    private val borrowAllDiscountValueTv by lazy { findViewById<TextView>(R.id.borrow_all_discount_value_tv) }

    private val originInterestRateTv by lazy { findViewById<TextView>(R.id.origin_interest_rate_tv) }

    private fun initView() {
        originInterestRateTv?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        originInterestRateTv?.paint?.isAntiAlias = true
        // Assigning `flags` replaces the whole flag set, so this text ends up drawn with
        // strike-through. It marks the original value shown next to the discounted one.
        originInterestRateTv?.paint?.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
        originTotalInterestTv?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        originTotalInterestTv?.paint?.isAntiAlias = true
        originTotalInterestTv?.paint?.flags =
            Paint.STRIKE_THRU_TEXT_FLAG
        repayAmountTv?.text = AmountUtils.formatAmount(
            mRepaymentPlanData?.outstandingAmountSum ?: 0,
            true
        )
        principalAmountTv?.text =
            AmountUtils.formatAmount(
                mRepaymentPlanData?.loanAmount ?: 0,
                true
            )
        serviceFeeAmountTv?.text =
            AmountUtils.formatAmount(
                mRepaymentPlanData?.serviceFeeSum ?: 0,
                true
            )
        // The "0.00%" pattern multiplies by 100, so a ratio of 0.0012 renders as "0.12%".
        val decimalFormat = DecimalFormat("0.00%")
        // When the plan reports `upperLimit`, the coupon title gets an info icon. `onCouponClick`
        // then explains the cap.
        if (mRepaymentPlanData?.upperLimit == true) {
            couponTitleTv?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.cs_cl_daily_interest_faq_icon,
                0
            )
        } else {
            couponTitleTv?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        // Three mutually exclusive coupon states follow: a coupon already applied, coupons
        // available but none applied, and no coupons at all.
        if (mRepaymentPlanData?.coupon != null) {
            couponContentTv?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.cs_cl_bw_use_coupon_txt_color
                )
            )

            couponContentTv?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.cs_select_arrow_right,
                0
            )

            // Shows the coupon's actual discount, not its nominal value.
            couponContentTv?.text = mContext.getString(
                R.string.cs_use_coupons_content, AmountUtils.formatAmount(
                    mRepaymentPlanData?.coupon?.actualDiscountAmount ?: 0,
                    true
                )
            )


            // An unchanged rate shows only the current ratio. For example, an `interestRatio` of
            // 0.0012 against an `originInterestRatio` of 0.0015 shows "0.12%" with a
            // struck-through "0.15%".
            if (mRepaymentPlanData?.interestRatio == (mRepaymentPlanData?.originInterestRatio ?: 0.0)) {
                bwDailyInterestRateTv?.text =
                    decimalFormat.format(mRepaymentPlanData?.interestRatio ?: 0.0)
                originInterestRateTv?.visibility = View.GONE
            } else {
                bwDailyInterestRateTv?.text =
                    decimalFormat.format(mRepaymentPlanData?.interestRatio ?: 0.0)
                originInterestRateTv?.text =
                    decimalFormat.format(mRepaymentPlanData?.originInterestRatio ?: 0.0)
                originInterestRateTv?.visibility = View.VISIBLE
            }

            // A null original ratio falls back to 0.0 above and so lands in the differing branch.
            // This check hides the struck-through view again so that "0.00%" is not shown.
            if (mRepaymentPlanData?.originInterestRatio == null) {
                originInterestRateTv?.visibility = View.GONE
            }

            // Total interest follows the same pattern as the rate: the original sum appears only
            // when it differs from the charged sum.
            if (mRepaymentPlanData?.interestSum != mRepaymentPlanData?.originInterestSum) {
                bwAllInterestAmountTv?.text =
                    AmountUtils.formatAmount(
                        mRepaymentPlanData?.interestSum ?: 0,
                        false
                    )
                originTotalInterestTv?.text =
                    AmountUtils.formatAmount(
                        mRepaymentPlanData?.originInterestSum ?: 0,
                        false
                    )
                originTotalInterestTv?.visibility = View.VISIBLE
            } else {
                bwAllInterestAmountTv?.text =
                    AmountUtils.formatAmount(
                        mRepaymentPlanData?.interestSum ?: 0,
                        false
                    )
                originTotalInterestTv?.visibility = View.GONE
            }
            couponGroup?.visibility = View.VISIBLE
        } else if (mCouponData.isNotEmpty()) {
            couponContentTv?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.cs_cl_bw_use_coupon_txt_color
                )
            )

            couponContentTv?.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.cs_select_arrow_right, 0
            )
            // The text reports how many coupons are available, taken from the list size.
            couponContentTv?.text = mContext.getString(
                R.string.cs_available_coupons,
                mCouponData.size
            )


            // With no coupon applied, no original rate or original interest is shown.
            bwDailyInterestRateTv?.text =
                decimalFormat.format(mRepaymentPlanData?.interestRatio ?: 0.0)
            originInterestRateTv?.visibility = View.GONE
            bwAllInterestAmountTv?.text =
                AmountUtils.formatAmount(
                    mRepaymentPlanData?.interestSum ?: 0,
                    false
                )
            originTotalInterestTv?.visibility = View.GONE
            couponGroup?.visibility = View.VISIBLE
        } else {
            couponContentTv?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.cs_cl_bw_no_coupon_txt_color
                )
            )
            couponContentTv?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

            couponContentTv?.text = mContext.getString(
                R.string.cs_unavailable_coupons
            )
            bwDailyInterestRateTv?.text =
                decimalFormat.format(mRepaymentPlanData?.interestRatio ?: 0.0)
            originInterestRateTv?.visibility = View.GONE
            bwAllInterestAmountTv?.text =
                AmountUtils.formatAmount(
                    mRepaymentPlanData?.interestSum ?: 0,
                    false
                )

            // Unlike the other branches, this one always writes the original interest text and
            // lets the comparison below decide whether it is visible.
            originTotalInterestTv?.text =
                AmountUtils.formatAmount(
                    mRepaymentPlanData?.originInterestSum ?: 0,
                    false
                )

            if (mRepaymentPlanData?.interestSum != mRepaymentPlanData?.originInterestSum) {
                originTotalInterestTv?.visibility = View.VISIBLE
            } else {
                originTotalInterestTv?.visibility = View.GONE
            }

            // The borrow-all discount row is only evaluated in this no-coupon branch. A null or
            // non-positive `discountInterestSum` hides it.
            val loanAllAmount = mRepaymentPlanData?.discountInterestSum ?: 0L
            if (loanAllAmount > 0) {
                borrowAllGroup?.visibility = View.VISIBLE
                // The amount is prefixed with "- " to show it as a deduction.
                borrowAllDiscountValueTv?.text = "- " + AmountParser.toDisplayAmount(
                    AmountUtils.formatAmount(mRepaymentPlanData?.discountInterestSum ?: 0, true)
                )
            } else {
                borrowAllGroup?.visibility = View.GONE
            }
            couponGroup?.visibility = View.GONE
        }

        // The per-instalment list is built only for product id 2 with a non-empty plan list.
        // Otherwise the list and its divider keep whatever visibility the layout gives them.
        if (2 == mProductId) {
            val repaymentPlanList = mRepaymentPlanData?.repaymentPlanList
            if (!repaymentPlanList.isNullOrEmpty()) {
                mAdapter =
                    CLRepaymentPlanAdapter(
                        mContext,
                        repaymentPlanList
                    )
                repaymentPlanRv?.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
                repaymentPlanRv?.adapter = mAdapter
                repaymentPlanDividerView?.visibility = View.VISIBLE
                repaymentPlanRv?.visibility = View.VISIBLE
            }
        }
    }

    private fun setListener() {
        ivClose?.let {
            // Each handler passes the dialog itself, so the static companion functions can reach
            // its private state.
            setDebouncedClickListener({ v -> onCloseClick(this, v) }, it)
        }
        confirmBt?.let {
            setDebouncedClickListener({ v -> onConfirmClick(this, v) }, it)
        }

        interestTipsImg?.let {
            setDebouncedClickListener({ v -> onInterestTipsClick(this, v) }, it)
        }

        // Tapping the coupon content hands control back to the fragment's coupon picker.
        couponContentTv?.let {
            setDebouncedClickListener({ v -> onFragmentActionClick(this, v) }, it)
        }

        couponTitleTv?.let {
            setDebouncedClickListener({ v -> onCouponClick(this, v) }, it)
        }
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: CLBorrowRepaymentDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick(dialog: CLBorrowRepaymentDialog, view: View?) {
            // The callback runs before the dismiss call, and it is skipped when no listener was
            // supplied.
            dialog.commitClickListener?.commit()
            dialog.dismiss()
        }

        @JvmStatic
        fun onInterestTipsClick(dialog: CLBorrowRepaymentDialog, view: View?) {
            // The interest dialog is built and shown first, then this sheet is dismissed, so the
            // rate explanation replaces the summary on screen.
            dialog.showInterestDialog()
            dialog.dismiss()
        }

        @JvmStatic
        fun onFragmentActionClick(dialog: CLBorrowRepaymentDialog, view: View?) {
            dialog.mBwFragment.showCouponDialog()
            dialog.dismiss()
        }

        @JvmStatic
        fun onCouponClick(dialog: CLBorrowRepaymentDialog, view: View?) {
            // The cap message appears only when `upperLimit` is set. In every case this sheet is
            // dismissed afterwards.
            if (dialog.mRepaymentPlanData?.upperLimit == true) {
                val builder = DialogBuilder(dialog.mContext)
                builder.themeResId = ThemeR.style.ppFlexiCashDialogTheme
                // Quotes the coupon's `nominaValue`, falling back to 0 when the plan or coupon is
                // missing.
                builder.message = "The deduction amount cannot exceed the upper limit ${
                    AmountUtils.formatAmount(
                        dialog.mRepaymentPlanData?.coupon?.nominaValue ?: 0,
                        true
                    )
                }"
                builder.setPositiveButton(
                    CoreR.string.core_got_it,
                    null
                )
                val builtDialog = builder.build()
                builtDialog.show()
            }
            dialog.dismiss()
        }
    }

    private fun showInterestDialog() {
        // The explanation uses the original rate rather than the possibly discounted
        // `interestRatio`. With 0.0015 and a penalty of 0.005, it shows "0.15%" and "0.50%".
        val curInterest = mRepaymentPlanData?.originInterestRatio ?: 0.0
        val overdueInterest = mRepaymentPlanData?.penaltyRatio ?: 0.0
        val decimalFormat: NumberFormat = DecimalFormat("0.00%")

        val builder = DialogBuilder(mContext)
        builder.themeResId = ThemeR.style.ppFlexiCashDialogTheme
        builder.setTitleText("Interest Rate")

        // Builds one styled message from four parts: current rate, before-due text, overdue rate,
        // after-due text. Colouring comes from `cs_cl_main_color` and a fixed grey applied along
        // the chain.
        val curStyle = ScreenHelpers.newSpan("${decimalFormat.format(curInterest)}")
        ScreenHelpers.colorLastAndAppend(
            mContext, R.color.cs_cl_main_color,
            curStyle,
            " daily rate before repayment date;\n"
        ).setForegroundColor(Color.parseColor("#858A8F"))
            .append("${decimalFormat.format(overdueInterest)}").let {
                val overDueStyle =
                    ScreenHelpers.colorLastAndAppend(
                        mContext, R.color.cs_cl_main_color,
                        it,
                        " daily rate after repayment date."
                    ).setForegroundColor(Color.parseColor("#858A8F"))
                // `create()` turns the accumulated spans into the message, which becomes the body
                // of the information dialog.
                builder.message = overDueStyle.create()
                builder.setPositiveButton(
                    CoreR.string.core_got_it,
                    null
                )
                val dialog = builder.build()
                dialog.show()
            }
    }

    override fun initViews() {
        // Anchors the window to the bottom at full screen width with wrapped height. The
        // attributes are reassigned so the window applies the changed layout params.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(CoreR.style.dialog_bottom_in_out)
            val layoutParams = attributes
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
        // Views are filled before listeners are attached, so `setListener` sees the same lazily
        // resolved views.
        initView()
        setListener()
    }

    /**
     * Requests a new layout when the decor view still has a zero height or width.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // A missing window or decor view counts as size 0 through the elvis defaults. In that
            // case the safe call below does nothing.
            if ((window?.decorView?.height ?: 0) == 0 || (window?.decorView?.width
                    ?: 0) == 0
            ) {
                window?.decorView?.requestLayout()
            }
        }
    }

    private val confirmBt by lazy { findViewById<Button>(R.id.confirm_bt) }
    private val repaymentPlanRv by lazy { findViewById<RecyclerView>(R.id.repayment_plan_rv) }
    private val repaymentPlanDividerView by lazy { findViewById<View>(R.id.repayment_plan_divider_view) }

    private val originTotalInterestTv by lazy { findViewById<TextView>(R.id.origin_total_interest_tv) }

    private val bwAllInterestAmountTv by lazy { findViewById<TextView>(R.id.bw_all_interest_amount_tv) }
    private val interestTipsImg by lazy { findViewById<ImageView>(R.id.interest_tips_img) }

    private val serviceFeeAmountTv by lazy { findViewById<TextView>(R.id.service_fee_amount_tv) }
    private val couponGroup by lazy { findViewById<Group>(R.id.coupon_group) }
    private val couponContentTv by lazy { findViewById<TextView>(R.id.coupon_content_tv) }
    private val borrowAllGroup by lazy { findViewById<Group>(R.id.borrow_all_group) }
    private val couponTitleTv by lazy { findViewById<TextView>(R.id.coupon_title_tv) }
    private val principalAmountTv by lazy { findViewById<TextView>(R.id.principal_amount_tv) }
    private val repayAmountTv by lazy { findViewById<TextView>(R.id.repay_amount_tv) }
    private val bwDailyInterestRateTv by lazy { findViewById<TextView>(R.id.bw_daily_interest_rate_tv) }
    private val ivClose by lazy { findViewById<ImageView>(R.id.ivClose) }

    /**
     * Implemented by the caller to react when the user confirms the repayment plan.
     */
    interface CommitClickListener {
        fun commit()
    }
}
