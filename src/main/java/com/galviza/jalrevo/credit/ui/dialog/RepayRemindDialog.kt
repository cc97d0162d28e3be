/*
 * Shows a repayment reminder whose layout is picked from the repayment info passed in: overdue,
 * overdue with a coupon, temporary quota, due today, or a due-date countdown. initViews finds the
 * views and wires the close and action buttons, then asks for a priority coupon for the overdue
 * products. The coupon, or null when nothing is requested or the request fails, reaches
 * updateView, which draws one layout or dismisses when no card status matches. The coupon layout
 * starts a one-hour timer whose hour, minute and second views are written through setCountTime,
 * and dismiss disposes the pending request and cancels that timer.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.GetPriorityCouponReq
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.dialog.BaseChainResponsibilityDialog
import com.galviza.jalrevo.custom_view.utils.getDp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import androidx.camera.core.impl.StringHelpers
import app.cache.CreditRepository
import app.credit.MultiPurposeCountDownTimer
import app.drawee.AppUtils2
import app.text.UtilHelpers
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setClickListeners
import app.view.setVisibleOrGone
import app.view.styledText
import com.horcrux.svg.ScreenHelpers

class RepayRemindDialog @JvmOverloads constructor(context : Context, repaymentInfo : QueryLoanDialogPopUpsBean.RepaymentInfo) : BaseChainResponsibilityDialog(context, R.layout.cs_repay_remind_dialog) {

    companion object {
        /**
         * Extra key that carries the flexi card number to the route opened by actionClick when
         * only flexi card info is present.
         */
        const val OC_REPAY_CARD_NO = "oc_repay_card_no"
    }

    /**
     * Set once in init from the non-null constructor argument, but every read goes through safe
     * calls.
     */
    private var mRepaymentInfo : QueryLoanDialogPopUpsBean.RepaymentInfo? = null

    init {
        mRepaymentInfo = repaymentInfo
    }

    private var tv_action: TextView? = null
    private var tv_coupon: TextView? = null
    private var tv_coupon_bg: ImageView? = null
    private var iiv_close: ImageView? = null
    private var content_bg: ImageView? = null
    private var iv_top_icon: ImageView? = null
    private var tv_cash_expired_day: TextView? = null
    private var rl_content: RelativeLayout? = null
    private var tv_content: TextView? = null
    private var second: TextView? = null
    private var mins: TextView? = null
    private var hour: TextView? = null
    private var tv_coupon_time: View? = null
    private var countDownTimer: CountDownTimer? = null
    private var rl_root: View? = null
    private var couponDisposable: Disposable? = null

    override fun handlerChain() {

    }

    /**
     * Dismisses first, so the coupon request and timer are released before leaving. If both card
     * infos are null or both are present, it opens the mixed repay page. If only cash info is
     * present, it opens the loan repay home with that card number. Otherwise only flexi info is
     * present, and it navigates to the flexi repay route.
     */
    fun actionClick() {
        dismiss()
        if (mRepaymentInfo?.cashCardInfo == null && mRepaymentInfo?.flexiCardInfo == null
            || mRepaymentInfo?.cashCardInfo != null && mRepaymentInfo?.flexiCardInfo != null
        ) {
            AppUtils2.goToRnPage(null, "LoanRepayMix")
        } else if (mRepaymentInfo?.cashCardInfo != null) {
            var loanProduct: String? = null
            // Only accountType 9 sends a loanProduct, and every other type puts null under that
            // key.
            if (mRepaymentInfo?.cashCardInfo?.accountType == 9) {
                loanProduct = "INSTALLMENT_LOAN"
            }
            val bundle = Bundle()
            bundle.putString("cardNo", mRepaymentInfo?.cashCardInfo?.cardNo)
            bundle.putString("loanProduct", loanProduct)
            bundle.putBoolean("repayAllFlag", false)
            AppUtils2.goToRnPage(bundle, "LoanRepayHome")
        } else {
            ARouter.getInstance().build("/credit_score/oc_repay_activity").withString(
                OC_REPAY_CARD_NO, mRepaymentInfo?.flexiCardInfo?.cardNo
            ).navigation(context)
        }
    }

    /**
     * Disposing after super.dismiss stops a coupon response that arrives late from reaching
     * updateView on a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        couponDisposable?.dispose()
        couponDisposable = null
        cancelCountDown();
    }

    /**
     * Can be called repeatedly, because after the first call the field is null and the check skips
     * the body.
     */
    public fun cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    private fun countDownTime(countDownTime: Long) {
        // Cancelling first keeps two timers from writing into the same hour, minute and second
        // views.
        cancelCountDown()
        countDownTimer = MultiPurposeCountDownTimer(5, countDownTime, this)
        countDownTimer?.start()
    }

    /**
     * findViews must run before setClickListeners because the listeners are attached to those
     * fields. getPriorityCoupon comes last because updateView writes into them.
     */
    override fun initViews() {
        findViews()
        setClickListeners(View.OnClickListener { v ->
            when (v.id) {
                R.id.tv_action -> {
                    actionClick()
                }
                R.id.iiv_close -> {
                    dismiss()
                }
            }
        }, *arrayOf(iiv_close, tv_action))
        getPriorityCoupon()
    }

    private fun findViews() {
        iv_top_icon = findViewById(R.id.iv_top_icon)
        second = findViewById(R.id.second)
        mins = findViewById(R.id.mins)
        hour = findViewById(R.id.hour)
        tv_coupon_time = findViewById(R.id.tv_coupon_time)
        tv_action = findViewById(R.id.tv_action)
        tv_coupon = findViewById(R.id.tv_coupon)
        tv_coupon_bg = findViewById(R.id.tv_coupon_bg)
        tv_cash_expired_day = findViewById(R.id.tv_cash_expired_day)
        tv_content = findViewById(R.id.tv_content)
        iiv_close = findViewById(R.id.iiv_close)
        content_bg = findViewById(R.id.content_bg)
        rl_content = findViewById(R.id.rl_content)
        rl_root = findViewById(R.id.rl_root)

    }

    /**
     * Builds the product codes from cards whose status is 1, the overdue status named in
     * updateView. A null status counts as -1, so it adds nothing. "j7" stands for the cash card
     * and "g7" for the flexi card, and updateView matches the coupon's transType against these
     * same codes.
     */
    private fun getPriorityCoupon() {
        val productCodeList : ArrayList<String> = ArrayList()
        mRepaymentInfo?.run {
            // Elvis binds tighter than ==, so this reads as (status ?: -1) == 1.
            if (cashCardInfo?.status ?: -1 == 1) {
                productCodeList.add("j7")
            }
            if (flexiCardInfo?.status ?: -1 == 1) {
                productCodeList.add("g7")
            }
        }
        // With an empty list, updateView(null) runs at once and no request is made. The request
        // runs on the io scheduler and its result is delivered on the main thread. The error
        // callback also calls updateView(null), so an overdue user still sees the plain overdue
        // layout.
        if (productCodeList.isNotEmpty()) {
            couponDisposable = CreditRepository.getInstance().api.getPriorityCoupon(GetPriorityCouponReq(productCodeList.toTypedArray()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    updateView(resp.data)
                }, {
                    updateView(null)
                })
        } else {
            updateView(null)
        }
    }

    /**
     * Puts the overdue day count in large red digits, followed by a red note about reporting to
     * the credit bureau.
     */
    private fun hasOverDue(days: Int) {
        tv_content?.setText(
            "You are overdue\n\n".styledText(colorRes = ColorRes2.ppColorTextPrimary,
                fontSize = 16, typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL))
                .append(days.toString().styledText(color = 0xFFFE5455.toInt(), fontSize = 44, numberFont = true, bold = true))
                .append(" Days".styledText(color = 0xFFFE5455.toInt(), fontSize = 34, typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL)))
                .append("\n\nRepay Now to avoid bad penalties".styledText(colorRes = ColorRes2.ppColorTextNormal, fontSize = 14))
                .append(" (Long overdue record will be reported to Credit Bureau)".styledText(color = 0xFFFE5455.toInt(), fontSize = 14))
        )
    }

    /**
     * realRepay is clamped at zero before display. For example, a penalty of 300 with a coupon of
     * 500 gives -200, which is shown as 0. The underline covers the whole appended original-amount
     * segment, including its leading newline.
     */
    private fun hasOverDueCoupon(originRepay: Long, realRepay : Long, couponAmt : Long) {
        tv_content?.setText(
            "One-Time Repay coupon\n".styledText(colorRes = ColorRes2.ppColorTextPrimary,
                fontSize = 16, typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL))
                .append("Your repay:\n\n".styledText(colorRes = ColorRes2.ppColorTextPrimary,
                    fontSize = 16, typeFace = Typeface.create("sans-serif", Typeface.NORMAL)))
                .append(StringHelpers.concat(BaseApplication.getCurrencySymbol(), CommonUtils.formatAmountNoDecimals(maxOf(0L, realRepay))).styledText(color = 0xFFFE5455.toInt(), fontSize = 44, numberFont = true, bold = true))
                .append(UtilHelpers.concatThreeStrings("\n", BaseApplication.getCurrencySymbol(), CommonUtils.formatAmountNoDecimals(originRepay)).styledText(colorRes = ColorRes2.ppColorTextNormal,
                    fontSize = 16, typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL))
                    .apply { setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) })
                .append("\n\nUsing repay-coupon can offset part of late fees".styledText(colorRes = ColorRes2.ppColorTextNormal,fontSize = 12))
        )
        tv_coupon?.let {
            ScreenHelpers.setJoinedText(
                "Up to ", BaseApplication.getCurrencySymbol(), CommonUtils.formatAmountNoDecimals(couponAmt),
                it
            )
        }
        // 60 * 60 * 1000 gives 3,600,000 ms, a one-hour countdown.
        countDownTime(60 * 60 * 1000L)
        // The coupon background, label and timer views only become visible in this layout.
        tv_coupon_bg?.setVisibleOrGone(true)
        tv_coupon?.setVisibleOrGone(true)
        tv_coupon_time?.setVisibleOrGone(true)
    }

    /**
     * Replaces the top icon, hides the content background and shows the expiry-day view. It then
     * pushes rl_content down 70 dp by setting a top margin on its existing layout params.
     */
    private fun hasOverDueTempQuota(tempQuota : Long, originQuota : Long) {
        iv_top_icon?.setImageResource(R.drawable.cs_loan_amount_increase_dialog_top)
        content_bg?.setVisibleOrGone(false)
        tv_cash_expired_day?.setVisibleOrGone(true)
        val params = rl_content?.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, getDp(70), 0, 0)
        tv_content?.setText(
            "Loan Amount Increase\n\n".styledText(colorRes = ColorRes2.ppColorTextPrimary,
                fontSize = 16, typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL))
                .append(UtilHelpers.concatThreeStrings("+", BaseApplication.getCurrencySymbol(), CommonUtils.formatAmountNoDecimals(tempQuota)).styledText(
                    colorRes = ColorIds.cv_flexi_cash_base_color, fontSize = 44, numberFont = true, bold = true))
                .append("\n\n")
                .append("\n\nSettle your debt to use temporary amount".styledText(colorRes = ColorRes2.ppColorTextAssist, fontSize = 14))
        )
    }

    /**
     * Shows the days left before the due date in the base colour, with "avoid late fees" singled
     * out in red.
     */
    private fun just3DaysOverDue(days: Int) {
        tv_content?.setText(
            "Due Date Count down\n\n".styledText(colorRes = ColorRes2.ppColorTextPrimary,
                fontSize = 16, typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL))
                .append(days.toString().styledText(colorRes = ColorIds.cv_flexi_cash_base_color, fontSize = 44, numberFont = true, bold = true))
                .append(" Days".styledText(colorRes = ColorIds.cv_flexi_cash_base_color, fontSize = 34))
                .append("\n\nRepay on time to ".styledText(colorRes = ColorRes2.ppColorTextNormal))
                .append("avoid late fees ".styledText(color = 0xFFFE5455.toInt()))
                .append("and\n".styledText(colorRes = ColorRes2.ppColorTextNormal))
                .append("increase loan amount".styledText(colorRes = ColorRes2.ppColorTextNormal))
        )
    }

    /**
     * Shows the fee as a per-day amount in large red text under a "due today" heading.
     */
    private fun todayOverdue(fee : Long) {
        tv_content?.setText(
            "Your Due Date is".styledText(colorRes = ColorRes2.ppColorTextPrimary,
                fontSize = 16, typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL))
                .append(" Today\n".styledText(color = 0xFFA43936.toInt(), fontSize = 16, typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL)))
                .append("Repay now to avoid late fees.\n\n".styledText(colorRes = ColorRes2.ppColorTextPrimary,
                    fontSize = 16, typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL)))
                .append(StringHelpers.concat(BaseApplication.getCurrencySymbol(), CommonUtils.formatAmountNoDecimals(fee)).styledText(color = 0xFFFE5455.toInt(), fontSize = 44, numberFont = true, bold = true))
                .append("/day".styledText(color = 0xFFFE5455.toInt(), fontSize = 32))
        )
    }

    /**
     * Passes each string straight to its view, so a null argument goes to setText as it is.
     */
    fun setCountTime(hours: String?, minutes: String?, seconds: String?) {
        hour?.setText(hours)
        mins?.setText(minutes)
        second?.setText(seconds)
    }

    /**
     * Makes the root visible, then checks statuses in a fixed priority: overdue (1), then due
     * today (2), then countdown (0), and dismisses otherwise. If mRepaymentInfo is null, the run
     * block is skipped and nothing is drawn.
     */
    fun updateView(coupon : CouponItem?) {
        rl_root?.setVisibleOrGone(true)
        mRepaymentInfo?.run {
            // overdue: cash card or flexi card status = 1
            if (cashCardInfo?.status ?: -1 == 1 || flexiCardInfo?.status ?: -1 == 1) {
                var couponAmt: Long = 0
                // The cash card is checked first, so a "j7" coupon on an overdue cash card wins. A
                // coupon is counted only when its transType matches a card that is itself overdue.
                if (cashCardInfo?.status ?: -1 == 1 && coupon != null && coupon.transType == "j7") {
                    couponAmt = coupon.consumeAmt
                } else if (flexiCardInfo?.status ?: -1 == 1 && coupon != null && coupon.transType == "g7") {
                    couponAmt = coupon.consumeAmt
                }
                // cash card temp quota > 0
                var tempQuota = cashCardInfo?.tempQuota ?: 0L
                // The temporary-quota layout outranks the coupon layout, but only when the cash
                // card itself is overdue with a positive tempQuota.
                if (tempQuota > 0 && cashCardInfo?.status == 1) {
                    hasOverDueTempQuota(tempQuota, cashCardInfo?.creditQuota ?: 0L)
                    return
                }
                if (couponAmt > 0) {
                    // Sums the unpaid penalties of both cards, with null taken as 0. For example,
                    // 800 + 200 = 1000 with a coupon of 300 shows 700 to repay, struck against
                    // 1000.
                    val unpaidPenalty = (cashCardInfo?.unpaidPenalty ?: 0L) + (flexiCardInfo?.unpaidPenalty ?: 0L)
                    hasOverDueCoupon(unpaidPenalty, unpaidPenalty - couponAmt, couponAmt)
                    return
                } else {
                    // Shows the larger overdue day count of the two cards.
                    hasOverDue(maxOf(cashCardInfo?.day ?: 0, flexiCardInfo?.day ?: 0))
                    return
                }
            }
            // due today
            if (cashCardInfo?.status ?: -1 == 2 || flexiCardInfo?.status ?: -1 == 2) {
                // Adds only the penalties of cards whose status is 2. For example, cash at status
                // 2 with 50 and flexi at status 0 with 30 gives 50.
                var penalty : Long = 0
                if (cashCardInfo?.status ?: -1 == 2) {
                    penalty = cashCardInfo?.penalty ?: 0L
                }
                if (flexiCardInfo?.status ?: -1 == 2) {
                    penalty += flexiCardInfo?.penalty ?: 0L
                }
                todayOverdue(penalty)
                return
            }
            // due date count down
            if (cashCardInfo?.status ?: -1 == 0 || flexiCardInfo?.status ?: -1 == 0) {
                // Despite the names, this uses the smaller day count when both are non-zero, and
                // otherwise the one that is non-zero. For example, 3 and 5 give 3, and 0 and 4
                // give 4.
                var minDay = cashCardInfo?.day ?: 0
                var maxDay = flexiCardInfo?.day ?: 0
                var day = if (minDay != 0 && maxDay != 0) minOf(minDay, maxDay) else maxOf(minDay, maxDay)
                just3DaysOverDue(day)
                return
            }
            // Reached when neither card has status 0, 1 or 2, so the dialog closes without showing
            // any layout.
            dismiss()
        }
    }
}
