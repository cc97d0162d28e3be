/*
 * Shows a migration reward popup whose middle section depends on dialogType: a raised loan limit,
 * an extended loan term or an interest discount coupon. initViews wires the close and borrow
 * buttons. It then fills one of the two value views from migrateRewardInfo and hides the other. A
 * borrow tap dismisses the dialog, then either opens an installed app or follows the popup link in
 * migrateRewardInfo, in an external browser or through the app's own link handler.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.IntentUtils
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import logging.Logger2
import spans.EventPoster.setTextWithPrefix
import app.view.setVisibleOrGone

/**
 * Every constructor argument except context is optional. With none given, dialogType is TYPE_1,
 * and a missing migrateRewardInfo makes each reward show as zero.
 */
class PalLoanMigrateDialog(
    context: Context,
    private val loanProduct: String? = null,
    private val dialogType: Int? = Type.TYPE_1,
    private val migrateRewardInfo: QueryLoanDialogPopUpsBean.MigrateRewardInfo? = null
) : BaseDialog(
    context,
    LayoutResources.cs_cl_dialog_pal_loan_migrate,
) {

    /**
     * These are the values initViews checks for dialogType; any other value, null included, takes
     * the coupon layout.
     */
    object Type {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
    }

    override fun initViews() {
        Logger2.log(TAG, 3, "initViews")
        val container = findViewById<ConstraintLayout>(IdResources.clContainer)
        val ivClose = findViewById<ImageView>(IdResources.ivClose)
        val rewardTypeTv = findViewById<TextView>(IdResources.tvSubTitle)
        val value = findViewById<TextView>(IdResources.tvValue)
        val coupon = findViewById<TextView>(IdResources.tvCoupon)
        val borrow = findViewById<TextView>(IdResources.tvBorrow)
        ivClose?.setOnClickListener {
            dismiss()
        }
        borrow?.setOnClickListener {
            onBorrowClick()
        }

        when (dialogType) {
            Type.TYPE_1 -> {
                // Set the corresponding reward style
                value?.let { setVisibleOrGone(it, true) }
                coupon?.let { setVisibleOrGone(it, false) }
                rewardTypeTv?.text = "Loan limit increase"
                // Missing reward info falls back to 0, so the view shows a zero increase instead
                // of staying blank. The amount is formatted without decimals and passed to
                // setTextWithPrefix with a "+" prefix.
                val raiseLimit = CommonUtils.formatCurrencyNoDecimals(
                    migrateRewardInfo?.raiseLimit ?: 0L,
                    true
                )
                value?.let { setTextWithPrefix("+", raiseLimit, it) }
            }

            Type.TYPE_2 -> {
                // Set the corresponding reward style
                value?.let { setVisibleOrGone(it, true) }
                coupon?.let { setVisibleOrGone(it, false) }
                rewardTypeTv?.text = "Extension of loan term"
                // Shows the loan term after extension in days; for example, loanDaysAfterExtend 30
                // gives "30 days".
                value?.text = "${migrateRewardInfo?.loanDaysAfterExtend ?: 0} days"
            }

            else -> {
                // Set the corresponding reward style
                value?.let { setVisibleOrGone(it, false) }
                coupon?.let { setVisibleOrGone(it, true) }
                rewardTypeTv?.text = "Interest discount coupon"
                // couponNominaValue is shown as a percentage; for example, 15 becomes "15%".
                coupon?.text = "${migrateRewardInfo?.couponNominaValue ?: 0L}%"
                // Set the different position style of borrow button
                val constraintSet = ConstraintSet().also { it.clone(container) }
                constraintSet.connect(
                    borrow!!.id,
                    ConstraintSet.TOP,
                    coupon!!.id,
                    ConstraintSet.BOTTOM,
                    48
                )
                constraintSet.applyTo(container)
            }
        }
    }

    /**
     * Dismisses first, so the dialog is gone whichever route follows, and does nothing more when
     * no activity can be found from the context.
     */
    fun onBorrowClick() {
        dismiss()
        getActivity(context)?.apply {
            // An installed app under the checked package takes priority over any link in
            // migrateRewardInfo.
            if (AppUtils.isAppInstalled("com.legend.cash")) {
                AppCommonUtils.openCashApp(this)
            } else {
                // Go to borrow
                if (migrateRewardInfo?.popupJumpH5Url.isNullOrEmpty()) {
                    return
                }
                // Jump type 3 opens the URL through an external-browser intent; every other type,
                // null included, goes to AppCommonUtils.openLink.
                when (migrateRewardInfo?.popupJumpH5Type) {
                    // Jump to external browser
                    3 -> {
                        ActivityUtils.startActivity(
                            IntentUtils.getOpenUrlIntent(
                                migrateRewardInfo.popupJumpH5Url,
                                true
                            )
                        )
                    }

                    else -> {
                        AppCommonUtils.openLink(migrateRewardInfo.popupJumpH5Url)
                    }
                }
            }
        }
    }

    companion object {

        const val TAG = "PalLoanMigrateDialog"
    }
}
