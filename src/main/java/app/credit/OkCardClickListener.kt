/*
 * Routes taps on the OK credit card to repay, bill, finance-manager or repayment-date screens,
 * picking the branch from the type given at construction. Most branches first inspect
 * card.mainPageData and divert to OcModelOkCard.openOcProtocol for users who must still see the
 * protocol. A return inside the inline let blocks leaves onClick entirely. Repay and bill screens
 * open through ARouter paths with the card number and a chosen bill id, while types above 4 build
 * a styled info dialog.
 */
package app.credit

import app.dialog3.DialogBuilder
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.credit.view.OcModelOkCard
import app.drawee.AppUtils2
import app.theme.ColorRes2 as PpColors
import app.theme.PpStyleIds
import app.resources7.ColorIds
import app.resources7.ResourceIds
import app.resources9.ResourceIds as CoreStrings

class OkCardClickListener(
    val card: OcModelOkCard,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // Repay
                card.mainPageData?.let {
                    // Users with userType 2 whose applyStatus is neither 0 nor 1 go to the
                    // protocol instead of repaying, and the same guard recurs in the later
                    // branches.
                    if (it.applyStatus != 1 && it.applyStatus != 0 && it.userType == 2) {
                        OcModelOkCard.openOcProtocol()
                        return
                    }
                    // An accountStatus of 5 also diverts to the protocol, a check made only in
                    // this branch.
                    if (it.accountStatus == 5) {
                        OcModelOkCard.openOcProtocol()
                        return
                    }
                    // An applyStatus of 0 falls through with no navigation.
                    if (it.applyStatus != 0) {
                        // A null count is treated as 0, so the card's own billId is sent,
                        // defaulting to 0 when absent.
                        if ((it.outstandingBillCount ?: 0) == 0) {
                            ARouter.getInstance()
                                .build("/credit_score/oc_repay_activity")
                                .withString("oc_repay_card_no", it.cardNo)
                                .withLong("oc_repay_bill_id",
                                    it.billId ?: 0L)
                                .withString("oc_repay_order_no", null)
                                .navigation(card.getContext())
                        } else if (it.outstandingBillCount == 1) {
                            // With exactly one outstanding bill, its outstandingBillId is sent
                            // instead.
                            ARouter.getInstance()
                                .build("/credit_score/oc_repay_activity")
                                .withString("oc_repay_card_no", it.cardNo)
                                .withLong("oc_repay_bill_id",
                                    it.outstandingBillId ?: 0L)
                                .withString("oc_repay_order_no", null)
                                .navigation(card.getContext())
                        } else {
                            // Any other count, such as 3 or a negative value, sends bill id 0.
                            ARouter.getInstance()
                                .build("/credit_score/oc_repay_activity")
                                .withString("oc_repay_card_no", it.cardNo)
                                .withLong("oc_repay_bill_id", 0L)
                                .withString("oc_repay_order_no", null)
                                .navigation(card.getContext())
                        }
                    }
                }
            }
            // Type 1 does nothing for applyStatus 0 or 1 or a null mainPageData; otherwise it
            // opens the protocol only when userType is 2.
            1 -> {
                card.mainPageData?.let {
                    if (it.applyStatus == 1) {
                        return
                    }
                    if (it.applyStatus == 0) {
                        return
                    }
                    if (it.userType == 2) {
                        OcModelOkCard.openOcProtocol()
                    }
                }
            }
            // The FinanceManager page opens when the guard passes or when mainPageData is null.
            2 -> {
                // FinanceManager redirect
                card.mainPageData?.let {
                    if (it.applyStatus != 1 && it.applyStatus != 0 && it.userType == 2) {
                        OcModelOkCard.openOcProtocol()
                        return
                    }
                }
                AppUtils2.goToRnPage(null, "FinanceManager")
            }
            3 -> {
                // FinanceManager redirect (copy of 2)
                card.mainPageData?.let {
                    if (it.applyStatus != 1 && it.applyStatus != 0 && it.userType == 2) {
                        OcModelOkCard.openOcProtocol()
                        return
                    }
                }
                AppUtils2.goToRnPage(null, "FinanceManager")
            }
            4 -> {
                // Bills
                card.mainPageData?.let {
                    if (it.applyStatus != 1 && it.applyStatus != 0 && it.userType == 2) {
                        OcModelOkCard.openOcProtocol()
                        return
                    }
                    // As with repaying, an applyStatus of 0 opens nothing, and a null count counts
                    // as 0.
                    if (it.applyStatus != 0) {
                        val count = it.outstandingBillCount ?: 0
                        if (count == 0) {
                            ARouter.getInstance()
                                .build("/credit_score/oc_bill_activity")
                                .withString("oc_card_no", it.cardNo)
                                .withLong("oc_bill_id",
                                    it.billId ?: 0L)
                                .withLong("oc_future_repayment_date", 0L)
                                .navigation(card.getContext())
                        } else if (count == 1) {
                            ARouter.getInstance()
                                .build("/credit_score/oc_bill_activity")
                                .withString("oc_card_no", it.cardNo)
                                .withLong("oc_bill_id",
                                    it.outstandingBillId ?: 0L)
                                .withLong("oc_future_repayment_date", 0L)
                                .navigation(card.getContext())
                        } else {
                            // Counts other than 0 and 1, for example 2, open the full bill list
                            // filtered by the due-bill list type instead of a single bill.
                            ARouter.getInstance()
                                .build("/credit_score/oc_all_bill_activity")
                                .withString("oc_card_no", it.cardNo)
                                .withString("oc_bill_list_type", "oc_due_bill")
                                .navigation(card.getContext())
                        }
                    }
                }
            }
            else -> {
                // Repayment date info dialog
                card.mainPageData?.let {
                    // Every type other than 0 through 4 lands here, gated by the same protocol
                    // check before the dialog is built.
                    if (it.applyStatus != 1 && it.applyStatus != 0 && it.userType == 2) {
                        OcModelOkCard.openOcProtocol()
                        return
                    }
                }
                val message = ScreenHelpers.newSpan(
                    "The fixed repayment dates for the Flexi Credit Limit are the "
                )
                // The message is assembled in stages through ScreenHelpers, each call taking the
                // previous span, a color resource and the text to append.
                val spanBuilder = ScreenHelpers.colorLastAndAppend(
                    card.getContext(), PpColors.ppColorTextDisable,
                    message, "1st and 16th of each month."
                )
                // The resolved disabled-text color is applied to the final builder before create()
                // produces the span used as the dialog message.
                val color = ContextCompat.getColor(card.getContext(), PpColors.ppColorTextDisable)
                val builder = ScreenHelpers.colorLastAndAppend(
                    card.getContext(), ColorIds.cs_oc_flex_base_color,
                    spanBuilder, " Repay before the due date to enjoy interest free."
                ).setForegroundColor(color).create()
                // displayType 1 and the Flexi dialog theme are set before show(), the positive
                // button is registered with a null listener, and the dialog can be cancelled.
                val dialog = DialogBuilder(card.getContext())
                dialog.displayType = 1
                dialog.setTitle(ResourceIds.cs_bw_repayment_date)
                // The create() result is force-unwrapped, so a null result throws here before the
                // dialog is shown.
                dialog.message = builder!!
                dialog.setPositiveButton(CoreStrings.core_got_it, null)
                dialog.cancelable = true
                dialog.gravity = Gravity.CENTER_HORIZONTAL
                dialog.theme = PpStyleIds.ppFlexiDialogTheme
                dialog.show()
            }
        }
    }
}
