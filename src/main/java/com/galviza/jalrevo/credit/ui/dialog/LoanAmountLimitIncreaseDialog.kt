/*
 * Shows a dialog that reports changes to the user's credit lines, such as quota increases and
 * interest or service-fee reductions, as one link in a chain of dialogs. handlerChain fetches the
 * change data off the main thread and passes the result to fillData on the main thread. It then
 * keeps this dialog and calls interceptChain, or dismisses it and hands control to nextChain when
 * there is nothing to show or the request fails. fillData fills the cash section from account
 * types 7 and 9 and the flexi section from type 6, saves the latest cash change to SPUtils, and
 * picks one layout variant from four flags. The action button's target depends on
 * jumpCashMainPage, which fillData clears only in the flexi-only case, so fillData must run before
 * the button can be tapped.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.QuotaChange
import com.galviza.jalrevo.credit.bean.req.QueryLoanAmountIncreaseReq
import com.galviza.jalrevo.credit.bean.resp.CreditIncreaseInfo
import com.galviza.jalrevo.custom_view.dialog.BaseChainResponsibilityDialog
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import common.AmountFormatter
import app.util.HandlerWrapper
import viewutil.ViewUtils
import app.theme.ColorRes2 as AppColors
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import app.cache.CreditRepository
import se.ApiCallback
import app.drawee.AppUtils2
import router.RouterUtils as RouteNavigator
import app.util.CommonUtils.applyFontByName
import com.horcrux.svg.ScreenHelpers

/**
 * Both the layout and the window sizing come from this class. The base class supplies
 * show/dismiss, the chain links and the subscription bookkeeping used below.
 */
class LoanAmountLimitIncreaseDialog(context: Context) : BaseChainResponsibilityDialog(
    context,
    R.layout.cs_loan_amount_limit_increase_dialog
) {
    /**
     * Only the close icon and the action button are routed here, by initViews. Both dismiss the
     * dialog first, so navigation always starts with the dialog closed.
     */
    private fun onViewClicked(view: View) {
        if (view.id == R.id.close) {
            dismiss()
        } else if (view.id == R.id.action_btn) {
            dismiss()
            // True unless fillData took the flexi-only branch. In that case the button opens the
            // LoanFlexi page instead of the cash flow.
            if (jumpCashMainPage) {
                // TextUtils.isEmpty is true for both null and "". Without a product, the user goes
                // to the home route on the finance tab.
                if (TextUtils.isEmpty(loanProduct)) {
                    RouteNavigator.navigate("/main/home", "tab", "finance")
                } else {
                    // If no activity can be resolved from the context, the tap only dismisses. The
                    // service is looked up by path and cast to ILoanCreditService; the second
                    // argument is the message used when the lookup yields null.
                    getActivity(context)?.let { activity ->
                            val provideCreditService =
                                ScreenHelpers.navigateNonNull(
                                    "/credit_score/loan_credit_service",
                                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                                ) as ILoanCreditService
                            provideCreditService.startCreditDefault(
                                activity.supportFragmentManager,
                                loanProduct
                            )
                        }
                }
            } else {
                // The first argument is passed as null, so only the page name "LoanFlexi" selects
                // the destination.
                AppUtils2.goToRnPage(null, "LoanFlexi")
            }
        }
    }

    /**
     * Starts true and is only ever set to false. A dialog instance that once showed the flexi-only
     * variant keeps routing to LoanFlexi.
     */
    private var jumpCashMainPage = true

    /**
     * show() runs before any view is filled or any decision is made. When nothing qualifies, the
     * dialog is dismissed again further down and false is returned. A true result means the dialog
     * stays up with the chosen variant.
     */
    @SuppressLint("StringFormatMatches")
    fun fillData(data: CreditIncreaseInfo): Boolean {
        show()

        // The four flags are combined in the branch ladder after the loop to pick exactly one
        // layout variant.
        var isCashIncrease = false
        var isFlexiIncrease = false
        var isCashReduced = false
        var isFeeReduced = false
        var isNeedShow = false
        // A null response body or a null list skips the loop. All flags stay false, so the method
        // ends in the dismiss branch.
        val okCardQuotaLogList = data.data?.okCardQuotaLogList
        if (data.data != null && okCardQuotaLogList != null) {
            for (okCardQuotaLog in okCardQuotaLogList) {
                // account types 7 and 9 fill the cash section, 6 fills the flexi section
                if ((okCardQuotaLog?.accountType ?: 0) == 7
                    || (okCardQuotaLog?.accountType ?: 0) == 9
                ) {
                    // These flags are reassigned for every type 7 or 9 entry, so the last such
                    // entry wins. Example: entries [type 7, changeQuota 500] then [type 9,
                    // changeQuota 0] leave isCashIncrease false. The views filled below are
                    // likewise overwritten by later entries.
                    isCashIncrease = (okCardQuotaLog?.changeQuota ?: 0L) > 0
                    isCashReduced = (okCardQuotaLog?.changedInterestRatio?:0.0) < 0.0
                    isFeeReduced = (okCardQuotaLog?.changedServiceFeeRatio?:0.0) < 0.0
                    if (isCashIncrease) {
                        if ((okCardQuotaLog?.changeQuota ?: 0L) > 0) {
                            // Saved as change kind 0 with the previous and current quota as
                            // strings. The same key is used for the interest record below, so when
                            // both apply, the kind 2 record replaces this one.
                            SPUtils.get().put(
                                "quota_change_data", HandlerWrapper.getInstance().gson.toJson(
                                    QuotaChange(
                                        0,
                                        okCardQuotaLog?.lastQuota.toString(),
                                        okCardQuotaLog?.currQuota.toString(),
                                        loanProduct
                                    )
                                )
                            )
                        }
                    }
                    if (isCashReduced) {
                        if ((okCardQuotaLog?.changedInterestRatio?:0.0) < 0.0) {
                            // Kind 2 stores the absolute previous and current interest ratios, so
                            // a negative ratio is saved without its sign.
                            SPUtils.get().put(
                                "quota_change_data", HandlerWrapper.getInstance().gson.toJson(
                                    QuotaChange(
                                        2,
                                        (okCardQuotaLog?.preInterestRatio?.let { Math.abs(it) }).toString(),
                                        (okCardQuotaLog?.interestRatio?.let { Math.abs(it) }).toString(),
                                        loanProduct
                                    )
                                )
                            )
                        }
                    }
                    // A null changeQuota is shown as a formatted 0 after the "+ " prefix.
                    findViewById<TextView>(R.id.cash_amount).text = "+ " +
                        AmountFormatter.formatIncrease(okCardQuotaLog?.changeQuota ?: 0L)
                    applyFontByName(
                        findViewById(R.id.cash_amount),
                        "fonts/JalreVoNum-Bold.ttf"
                    )
                    findViewById<TextView>(R.id.cash_desc).text = context.getString(
                        R.string.cs_total_increase_from_s_to_s,
                        AmountFormatter.formatAmount(okCardQuotaLog?.lastQuota ?: 0L),
                        AmountFormatter.formatAmount(okCardQuotaLog?.currQuota ?: 0L)
                    )
                    // When remainingDays is null, neither expiry view is touched and both keep
                    // their layout visibility. Otherwise exactly one is shown: the top variant
                    // when interest was reduced, the lower one otherwise.
                    okCardQuotaLog?.remainingDays?.let { days->
                        ViewUtils.setVisible(
                            findViewById<TextView>(R.id.tv_cash_expired_day),
                            !isCashReduced
                        )
                        ViewUtils.setVisible(
                            findViewById<TextView>(R.id.tv_cash_expired_day_top),
                            isCashReduced
                        )
                        findViewById<TextView>(R.id.tv_cash_expired_day).text = context.getString(
                            R.string.cs_cl_text_expired_days, days.toInt()
                        )
                        findViewById<TextView>(R.id.tv_cash_expired_day_top).text = context.getString(
                            R.string.cs_days_only, days.toInt()
                        )
                    }

                    // The "0.00%" pattern multiplies by 100 and keeps two decimals. Example:
                    // 0.0125, or -0.0125 after Math.abs, becomes "1.25%".
                    val df = DecimalFormat("0.00%")
                    // Visible when either rate dropped. The interest text wins when both dropped,
                    // so the fee text appears only for a fee-only reduction.
                    ViewUtils.setVisible(findViewById(R.id.tv_cash_reduced), isCashReduced || isFeeReduced)
                    if (isCashReduced) {
                        findViewById<TextView>(R.id.tv_cash_reduced).text =
                            context.getString(
                                R.string.cs_interest_reduced_to_s,
                                df.format(okCardQuotaLog?.interestRatio?.let { Math.abs(it) } ?: 0.0)
                            )
                    } else if (isFeeReduced) {
                        findViewById<TextView>(R.id.tv_cash_reduced).text =
                            context.getString(
                                R.string.cs_service_fee_reduced_to_s,
                                df.format(okCardQuotaLog?.serviceFeeRatio?.let { Math.abs(it) } ?: 0.0)
                            )
                    }
                    findViewById<TextView>(R.id.rate_tv).text = df.format(okCardQuotaLog?.interestRatio?.let { Math.abs(it) } ?: 0.0)
                    findViewById<TextView>(R.id.rate_fee_tv).text = df.format(okCardQuotaLog?.serviceFeeRatio?.let { Math.abs(it) } ?: 0.0)
                    // Each SpanUtils setter styles the segment appended just before it. The label
                    // is drawn in black, the rate and arrow in the primary color, and the font
                    // family applies to the rate segment.
                    val reducedInterest =
                        SpanUtils().append("Interest reduced\nto ")
                            .setForegroundColor(
                                context.resources.getColor(ColorRes.text_color_black1)
                            ).append(
                                df.format(okCardQuotaLog?.interestRatio?.let { Math.abs(it) } ?: 0.0)
                                    .toString() + "↓"
                            ).setForegroundColor(
                                context.resources.getColor(AppColors.ppColorPrimary)
                            )
                            .setFontFamily("sans-serif-black").create()
                    findViewById<TextView>(R.id.reduced_interest_tv).text = reducedInterest

                    val reducedFee =
                        SpanUtils().append("Service fee reduced\nto ")
                            .setForegroundColor(
                                context.resources.getColor(ColorRes.text_color_black1)
                            ).append(
                                df.format(okCardQuotaLog?.serviceFeeRatio?.let { Math.abs(it) } ?: 0.0)
                                    .toString() + "↓"
                            ).setForegroundColor(
                                context.resources.getColor(AppColors.ppColorPrimary)
                            )
                            .setFontFamily("sans-serif-black").create()
                    findViewById<TextView>(R.id.reduced_fee_tv).text = reducedFee
                    // Set for any type 7 or 9 entry, even one where no flag became true.
                    isNeedShow = true
                }
                // A separate check rather than an else. Types differ, so an entry fills at most
                // one section.
                if ((okCardQuotaLog?.accountType ?: 0) == 6) {
                    isFlexiIncrease = (okCardQuotaLog?.changeQuota ?: 0L) > 0
                    findViewById<TextView>(R.id.flexi_amount).text = "+ " +
                        AmountFormatter.formatIncrease(okCardQuotaLog?.changeQuota ?: 0L)
                    applyFontByName(
                        findViewById(R.id.flexi_amount),
                        "fonts/JalreVoNum-Bold.ttf"
                    )
                    findViewById<TextView>(R.id.flexi_desc).text = context.getString(
                        R.string.cs_total_increase_from_s_to_s,
                        AmountFormatter.formatAmount(okCardQuotaLog?.lastQuota ?: 0L),
                        AmountFormatter.formatAmount(okCardQuotaLog?.currQuota
                        ?: 0L)
                    )
                    // Hidden when the day count is null or zero. Example: remainingDays 0 gives
                    // GONE, and 5 gives VISIBLE with "5" formatted in.
                    findViewById<TextView>(R.id.tv_flexi_expired_day).visibility =
                        if (okCardQuotaLog?.remainingDays == null || okCardQuotaLog?.remainingDays?.toInt() == 0) View.GONE else View.VISIBLE

                    okCardQuotaLog?.remainingDays?.let { days->
                        findViewById<TextView>(R.id.tv_flexi_expired_day).text = context.getString(
                            R.string.cs_cl_text_expired_days, days.toInt()
                        )
                    }
                    // As with the cash section, any type 6 entry marks the dialog as worth
                    // showing, whatever its changeQuota.
                    isNeedShow = true
                }
            }
        }
        // Only the first matching branch runs, so the specific combinations must come before the
        // broader ones. Example: cash increase with both reductions and no flexi skips the first
        // two branches and lands on the third, showing cash_layout plus interest_fee_ll. A flexi
        // increase combined with a cash increase but no reductions falls through to the
        // isCashIncrease branch, and the flexi section stays hidden.
        if (isCashIncrease && isFlexiIncrease && isCashReduced && isFeeReduced) {
            ViewUtils.setVisible(findViewById(R.id.cash_layout), true)
            findViewById<ImageView>(R.id.increase_head)
                .setImageResource(R.drawable.cs_loan_amount_increase_dialog_top)
            ViewUtils.setVisible(findViewById(R.id.divider_line), true)
            ViewUtils.setVisible(findViewById(R.id.flexi_layout), true)
            // In the all-changes variant, the single reduction line is hidden here after the loop
            // may have made it visible.
            ViewUtils.setVisible(findViewById(R.id.tv_cash_reduced), false)
        } else if (!isCashIncrease && isFlexiIncrease && isCashReduced && isFeeReduced) {
            ViewUtils.setVisible(findViewById(R.id.interest_ll), true)
            ViewUtils.setVisible(findViewById(R.id.line_fee), true)
            ViewUtils.setVisible(findViewById(R.id.fee_ll), true)
        } else if (isCashIncrease && isCashReduced && isFeeReduced) {
            ViewUtils.setVisible(findViewById(R.id.cash_layout), true)
            findViewById<ImageView>(R.id.increase_head)
                .setImageResource(R.drawable.cs_loan_amount_increase_dialog_top)
            ViewUtils.setVisible(findViewById(R.id.interest_fee_ll), true)
            ViewUtils.setVisible(findViewById(R.id.tv_cash_reduced), false)
        } else if (isCashIncrease && isCashReduced) {
            ViewUtils.setVisible(findViewById(R.id.cash_layout), true)
            findViewById<ImageView>(R.id.increase_head)
                .setImageResource(R.drawable.cs_loan_amount_increase_dialog_top)
        } else if (isCashIncrease && isFeeReduced) {
            ViewUtils.setVisible(findViewById(R.id.cash_layout), true)
            findViewById<ImageView>(R.id.increase_head)
                .setImageResource(R.drawable.cs_loan_amount_increase_dialog_top)
        } else if (isCashReduced && isFeeReduced) {
            ViewUtils.setVisible(findViewById(R.id.interest_ll), true)
            ViewUtils.setVisible(findViewById(R.id.line_fee), true)
            ViewUtils.setVisible(findViewById(R.id.fee_ll), true)
        } else if (isCashIncrease) {
            ViewUtils.setVisible(findViewById(R.id.cash_layout), true)
            findViewById<ImageView>(R.id.increase_head)
                .setImageResource(R.drawable.cs_loan_amount_increase_dialog_top)
        } else if (isCashReduced) {
            ViewUtils.setVisible(findViewById(R.id.interest_ll), true)
            ViewUtils.setVisible(findViewById<TextView>(R.id.due_to_hight), true)
        } else if (isFeeReduced) {
            ViewUtils.setVisible(findViewById(R.id.fee_ll), true)
            ViewUtils.setVisible(findViewById<TextView>(R.id.due_to_hight), true)
        } else if (isFlexiIncrease) {
            ViewUtils.setVisible(findViewById(R.id.flexi_layout), true)
            findViewById<ImageView>(R.id.increase_head)
                .setImageResource(R.drawable.cs_loan_amount_increase_dialog_top)
            // Only this flexi-only variant relabels the button and switches its target away from
            // the cash flow.
            jumpCashMainPage = false
            findViewById<PpButton>(R.id.action_btn).text =
                    context.getString(R.string.cs_pay_with_flexi_now)
        } else {
            // No flag is set, so false is returned even when isNeedShow is true. handlerChain then
            // advances to the next dialog.
            dismiss()
            return false
        }
        // Returns isNeedShow, which is true here only if some type 6, 7 or 9 entry was seen.
        ViewUtils.setVisible(findViewById(R.id.parent), isNeedShow)
        return isNeedShow
    }

    /**
     * Centers the window, sizes it, applies the numeric font to both rate views and wires the two
     * clickable views.
     */
    override fun initViews() {
        window!!.setGravity(Gravity.CENTER)
        val lp: WindowManager.LayoutParams = window!!.attributes
        // The width is the screen width minus 32dp. Example: a 1080px screen at density 3 gives
        // 1080 - 96 = 984px.
        lp.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f))
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
        applyFontByName(findViewById(R.id.rate_tv), "fonts/JalreVoNum-Bold.ttf")
        applyFontByName(findViewById(R.id.rate_fee_tv), "fonts/JalreVoNum-Bold.ttf")
        // One listener serves both views; onViewClicked tells them apart by id.
        ViewUtils.setClickListener(
            View.OnClickListener { view -> onViewClicked(view) },
            findViewById<IconicsImageView>(R.id.close),
            findViewById<PpButton>(R.id.action_btn)
        )
    }

    override fun handlerChain() {
        // The request runs on the io scheduler, and the callback is observed on the Android main
        // thread, so fillData's view updates happen on the UI thread.
        CreditRepository.instance.service.queryLoanAmountIncreaseRx(QueryLoanAmountIncreaseReq())
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<CreditIncreaseInfo>() {
                override fun onSubscribe(d: Disposable) {
                    // The disposable is handed to the base class through addSubscription.
                    addSubscription(d)
                }

                override fun onSuccess(response: CreditIncreaseInfo) {
                    // When fillData returns true, the dialog stays open and interceptChain is
                    // called instead of advancing the chain.
                    if (fillData(response)) {
                        interceptChain()
                    } else {
                        // fillData can return false without dismissing (all entries of other
                        // types, or an empty list with a flag set elsewhere), so the dialog is
                        // dismissed here before the next link runs.
                        dismiss()
                        nextChain?.handlerChain()
                    }
                }

                // fillData is never reached on failure, so show() was not called. The error
                // message is toasted and the chain moves on.
                override fun onError(msg: String?) {
                    ToastUtils.showLong(msg)
                    nextChain?.handlerChain()
                }
            })
    }
}
