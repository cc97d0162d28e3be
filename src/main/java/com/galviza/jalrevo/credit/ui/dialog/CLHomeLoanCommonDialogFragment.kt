/*
 * Builds a centred, cancelable dialog that announces a loan limit change from a list of
 * quota-change records passed in the arguments. createDialog scans the list once to pick the
 * record to display and to set four change flags. It then fills the title, the amount and a
 * coloured tips line. The flags then decide which saved-amount message appears, whether the title
 * or the tips wording changes, or whether the dialog is dismissed.
 */
package com.galviza.jalrevo.credit.ui.dialog

import kotlin.jvm.internal.Ref
import app.util.formatCurrency
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.click.ClickHandler
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.ui.activity.DialogClickListener
import com.galviza.jalrevo.credit.bean.resp.CreditIncreaseInfo
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.dialog3.SafeDialog
import java.text.DecimalFormat
import kotlin.math.absoluteValue
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.res.ids2.StringResIds
import app.theme.ColorRes2
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

class CLHomeLoanCommonDialogFragment : BaseDialogFragment() {
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val systemView =
            com.horcrux.svg.ScreenHelpers.inflateContentView(
                LayoutInflater.from(context),
                LayoutResources.cs_cl_home_loan_common_dialog,
                null, "inflate(...)", baseDialog
            )
        matchWidth = false
        width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(48f)
        wrapHeight = false
        gravity = Gravity.CENTER
        marginY = SizeUtils.dp2px(-56f)
        cancelable = true
        val tvTitle = systemView?.findViewById<TextView>(IdResources.tvTitle)
        val tvAmount = systemView?.findViewById<TextView>(IdResources.tvAmount)
        val tvIncreaseTips = systemView?.findViewById<TextView>(IdResources.tvIncreaseTips)
        val clickEventLimitedTimeBenefitsBorrowAgainBtn =
            systemView?.findViewById<PpButton>(IdResources.clickEvent_limitedTimeBenefits_borrowAgain_btn)
        val clickEventLimitedTimeBenefitsCloseIv =
            systemView?.findViewById<ImageView>(IdResources.clickEvent_limitedTimeBenefits_close_iv)
        val tvSavedAmount = systemView?.findViewById<TextView>(IdResources.tvSavedAmount)

        // Handed to the borrow-again click handler
        val isLoanIncrease = Ref.BooleanRef()
        isLoanIncrease.element = true
        val loanProduct = Ref.ObjectRef<String?>()
        // The product string is passed unchanged to the borrow-again handler, and it is null when
        // the key or the arguments are absent.
        loanProduct.element = arguments?.getString("cl_loan_product")
        val extraData =
            arguments?.getParcelableArrayList<CreditIncreaseInfo.Data.OkCardQuotaLog?>("extra_data")
        // Formats a ratio as a percentage with two decimals, so 0.035 becomes 3.50%.
        val formatTo = DecimalFormat("0.00%")
        var maxQuotaInfo: CreditIncreaseInfo.Data.OkCardQuotaLog? = null
        var isQuota = false
        var isCutInterestRate = false
        var isCutServiceFeeRate = false
        var isCutFiCoFeeRate = false
        // Each entry of type 6, 7 or 9 replaces maxQuotaInfo, so the last matching entry is the
        // one displayed, and null entries or other types are skipped. With [type 7 with
        // changeQuota 500, type 6 with changeQuota 1000], the type 6 record is shown, while
        // isCutInterestRate and isQuota are both true.
        extraData?.forEach { quotaInfo ->
            when (quotaInfo?.accountType) {
                7, 9 -> {
                    maxQuotaInfo = quotaInfo
                    // isCutInterestRate comes from changeQuota. Each fee flag is set only when its
                    // changed ratio is negative, and a null value counts as no change.
                    isCutInterestRate = (quotaInfo?.changeQuota ?: 0L) > 0L
                    isCutFiCoFeeRate = (quotaInfo?.changedInterestRatio ?: 0.0) < 0.0
                    isCutServiceFeeRate = (quotaInfo?.changedServiceFeeRatio ?: 0.0) < 0.0
                }

                6 -> {
                    maxQuotaInfo = quotaInfo
                    isQuota = (quotaInfo?.changeQuota ?: 0L) > 0L
                }

                else -> {}
            }
        }

        tvTitle?.text = getString(StringResIds.cs_cl_loan_amount_title)
        // Shows 0 when no entry of type 6, 7 or 9 was found.
        tvAmount?.text = (maxQuotaInfo?.currQuota ?: 0L).formatCurrency(false)
        if (tvIncreaseTips != null) {
            // The tips line is a primary-coloured prefix, then changeQuota in the warning colour,
            // then the increase icon, and it may be rebuilt below on the flexi-limit path.
            val tipsSpan = com.horcrux.svg.ScreenHelpers.newSpan("Loan amount has increased ")
                .setForegroundColor(ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextPrimary))
            tvIncreaseTips.text = tipsSpan.append((maxQuotaInfo?.changeQuota ?: 0L).formatCurrency(false))
                .setForegroundColor(ContextCompat.getColor(requireContext(), ColorRes2.ppColorWarning))
                .appendImage(DrawableResources.cs_cl_increase_icon).create()
        }

        // When every change is present at once, the saved-amount line is hidden; each case below
        // shows a single rate or changes the wording.
        if (isCutInterestRate && isQuota && isCutFiCoFeeRate && isCutServiceFeeRate) {
            tvSavedAmount?.setVisibleOrGone(false)
        } else {
            // This case has a quota increase and both fee ratios lowered but no type 7/9 quota
            // change, so the current service fee ratio is shown as a positive percentage.
            if (!isCutInterestRate && isQuota && isCutFiCoFeeRate && isCutServiceFeeRate) {
                tvSavedAmount?.setVisibleOrGone(true)
                tvSavedAmount?.text = activity?.getString(
                    StringResIds.cs_service_fee_reduced_to_s,
                    formatTo.format(maxQuotaInfo?.serviceFeeRatio?.absoluteValue ?: 0.0)
                )
            } else if (isCutInterestRate && isCutFiCoFeeRate && isCutServiceFeeRate) {
                tvSavedAmount?.setVisibleOrGone(true)
                tvSavedAmount?.text = activity?.getString(
                    StringResIds.cs_service_fee_reduced_to_s,
                    formatTo.format(maxQuotaInfo?.serviceFeeRatio?.absoluteValue ?: 0.0)
                )
            } else if (isCutInterestRate && isCutFiCoFeeRate) {
                tvSavedAmount?.setVisibleOrGone(true)
                tvSavedAmount?.text = activity?.getString(
                    StringResIds.cs_interest_reduced_to_s,
                    formatTo.format(maxQuotaInfo?.interestRatio?.absoluteValue ?: 0.0)
                )
            } else if (isCutInterestRate && isCutServiceFeeRate) {
                tvSavedAmount?.setVisibleOrGone(true)
                tvSavedAmount?.text = activity?.getString(
                    StringResIds.cs_service_fee_reduced_to_s,
                    formatTo.format(maxQuotaInfo?.serviceFeeRatio?.absoluteValue ?: 0.0)
                )
            } else if (!isCutFiCoFeeRate || !isCutServiceFeeRate) {
                if (isCutInterestRate) {
                    tvSavedAmount?.setVisibleOrGone(false)
                } else {
                    if (!isCutFiCoFeeRate) {
                        if (isCutServiceFeeRate) {
                            // Only the service fee ratio was lowered, so just the title switches.
                            tvTitle?.text = getString(StringResIds.cs_cl_service_fee_rate)
                        } else {
                            if (isQuota) {
                                // For a pure limit increase, the flag read by the borrow-again
                                // handler becomes false and the tips line is rebuilt with the
                                // flexi wording.
                                isLoanIncrease.element = false
                                tvSavedAmount?.setVisibleOrGone(false)
                                if (tvIncreaseTips != null) {
                                    val tipsSpan = com.horcrux.svg.ScreenHelpers.newSpan("Flexi limit has increased ")
                                        .setForegroundColor(
                                            ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextPrimary)
                                        )
                                    tvIncreaseTips.text =
                                        tipsSpan.append((maxQuotaInfo?.changeQuota ?: 0L).formatCurrency(false))
                                            .setForegroundColor(
                                                ContextCompat.getColor(requireContext(), ColorRes2.ppColorWarning)
                                            )
                                            .appendImage(DrawableResources.cs_cl_increase_icon).create()
                                }
                            } else {
                                // All four flags are clear here, for example when no entry of type
                                // 6, 7 or 9 exists, so the dialog is dismissed while it is still
                                // being built.
                                dismiss()
                            }
                        }
                    }
                }
            }
        }
        clickEventLimitedTimeBenefitsCloseIv?.let {
            setDebouncedClickListener(DialogClickListener(this, 6), it)
        }

        clickEventLimitedTimeBenefitsBorrowAgainBtn?.let {
            // The handler receives the Ref holders themselves, so it sees isLoanIncrease as the
            // branches above left it.
            setDebouncedClickListener(ClickHandler(this, 16, isLoanIncrease, loanProduct), it)
        }

        return baseDialog
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
