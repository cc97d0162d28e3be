/*
 * Handles the clicks on the gold-card upgrade screen, with one instance for each mode. Modes 0 and
 * 1 choose the first or second bill-day option. Each stores that item as repaymentDate, gives the
 * container held in footerLayout the unselected background, highlights the chosen container, and
 * then saves it as footerLayout so the next choice can undo it. Mode 2 either routes to a break
 * screen and finishes, or opens a confirm dialog whose agree button is a new listener in mode 4.
 * Mode 3 opens airtime top-up and finishes. Every other mode, 4 included, sends the
 * change-repayment-date request.
 */
package app.credit.callback2

import android.view.View
import androidx.core.content.ContextCompat
import app.credit.loan.ChangeRepaymentDate
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.theme.ColorRes2
import app.util.HandlerWrapper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGoldCardUpgradeActivity
import com.galviza.jalrevo.credit.ui.dialog.OcGoldCardUpgradeConfirmDialog
import com.galviza.jalrevo.credit.viewmodel.OcGoldCardUpgradeViewModel

class GoldCardUpgradeClickListener(
    val activity: OcGoldCardUpgradeActivity,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // Chooses the upgradeContainer option. dateText and amountText take the main color,
            // and confirmText and titleText go back to the primary text color. Mode 1 does the
            // reverse.
            0 -> {
                val activity = activity as OcGoldCardUpgradeActivity
                // A null levelData or null list sets repaymentDate to null, while an empty list
                // throws here.
                activity.repaymentDate = activity.levelData?.billDayItemList?.get(0)
                (activity as OcGoldCardUpgradeActivity).footerLayout?.setBackgroundResource(DrawableIds.cs_oc_repayment_date_unselect_bg)
                (activity as OcGoldCardUpgradeActivity).confirmText.setTextColor(ContextCompat.getColor(activity as OcGoldCardUpgradeActivity, ColorRes2.ppColorTextPrimary))
                (activity as OcGoldCardUpgradeActivity).titleText.setTextColor(ContextCompat.getColor(activity as OcGoldCardUpgradeActivity, ColorRes2.ppColorTextPrimary))
                (activity as OcGoldCardUpgradeActivity).upgradeContainer?.setBackgroundResource(DrawableIds.cs_oc_repayment_date_bg)
                (activity as OcGoldCardUpgradeActivity).dateText.setTextColor(ContextCompat.getColor(activity as OcGoldCardUpgradeActivity, ColorIds.cs_oc_main_color))
                (activity as OcGoldCardUpgradeActivity).amountText.setTextColor(ContextCompat.getColor(activity as OcGoldCardUpgradeActivity, ColorIds.cs_oc_main_color))
                (activity as OcGoldCardUpgradeActivity).footerLayout = (activity as OcGoldCardUpgradeActivity).upgradeContainer
            }

            // Works like mode 0 but for the second bill-day item and repaymentContainer. get(1)
            // needs the list to hold at least two items.
            1 -> {
                val activity = activity as OcGoldCardUpgradeActivity
                activity.repaymentDate = activity.levelData?.billDayItemList?.get(1)
                (activity as OcGoldCardUpgradeActivity).footerLayout?.setBackgroundResource(DrawableIds.cs_oc_repayment_date_unselect_bg)
                (activity as OcGoldCardUpgradeActivity).dateText.setTextColor(ContextCompat.getColor(activity as OcGoldCardUpgradeActivity, ColorRes2.ppColorTextPrimary))
                (activity as OcGoldCardUpgradeActivity).amountText.setTextColor(ContextCompat.getColor(activity as OcGoldCardUpgradeActivity, ColorRes2.ppColorTextPrimary))
                (activity as OcGoldCardUpgradeActivity).repaymentContainer?.setBackgroundResource(DrawableIds.cs_oc_repayment_date_bg)
                (activity as OcGoldCardUpgradeActivity).confirmText.setTextColor(ContextCompat.getColor(activity as OcGoldCardUpgradeActivity, ColorIds.cs_oc_main_color))
                (activity as OcGoldCardUpgradeActivity).titleText.setTextColor(ContextCompat.getColor(activity as OcGoldCardUpgradeActivity, ColorIds.cs_oc_main_color))
                (activity as OcGoldCardUpgradeActivity).footerLayout = (activity as OcGoldCardUpgradeActivity).repaymentContainer
            }

            2 -> {
                val cardStatus = (activity as OcGoldCardUpgradeActivity).levelData?.accountStatus
                // Status values 1, 2, 4 and 5 block the upgrade. Any other value, and a null
                // status, do not.
                val isCardFrozen = cardStatus == 4 || cardStatus == 5 || cardStatus == 2 || cardStatus == 1
                val outstandingAmount = (activity as OcGoldCardUpgradeActivity).levelData?.outstandingAmount ?: 0L
                // Blocks only when an installment exists and the outstanding amount, which counts
                // as 0 if missing, is above zero. For example, existInstallment true with an
                // amount of 0 does not block.
                val hasOutstandingInstallment = (activity as OcGoldCardUpgradeActivity).levelData?.existInstallment == true && outstandingAmount > 0
                if (isCardFrozen || hasOutstandingInstallment) {
                    val postcard: Postcard = ARouter.getInstance()
                        .build("/credit_score/oc_gold_card_upgard_break_activity")
                    // The Gson used to turn levelData into JSON comes from HandlerWrapper's
                    // target. The cast throws if that target is not a Gson.
                    val localHandler: HandlerWrapper = HandlerWrapper.getInstance()
                    // The break screen gets all of levelData as a JSON string, and then this
                    // activity finishes.
                    postcard
                        .withString("oc_gold_level_data", (localHandler.target as Gson).toJson((activity as OcGoldCardUpgradeActivity).levelData))
                        .navigation()
                    (activity as OcGoldCardUpgradeActivity).finish()
                } else {
                    // The dialog gets whatever repaymentDate holds right now, which modes 0 and 1
                    // set. The dialog is also kept in the activity's confirmDialog field.
                    val confirmDialog = OcGoldCardUpgradeConfirmDialog(
                        activity as OcGoldCardUpgradeActivity,
                        (activity as OcGoldCardUpgradeActivity).repaymentDate,
                        (activity as OcGoldCardUpgradeActivity).levelData
                    )
                    (activity as OcGoldCardUpgradeActivity).confirmDialog = confirmDialog
                    // Tapping agree runs this class in mode 4, which falls into the else branch
                    // and sends the request.
                    confirmDialog.setAgreeBtListener(
                        GoldCardUpgradeClickListener(activity as OcGoldCardUpgradeActivity, 4)
                    )
                    (activity as OcGoldCardUpgradeActivity).confirmDialog?.show()
                }
            }

            3 -> {
                // Sends the user to airtime top-up and closes the upgrade screen.
                ARouter.getInstance()
                    .build("/airtime/top_up_airtime")
                    .navigation()
                (activity as OcGoldCardUpgradeActivity).finish()
            }

            else -> {
                // The activity's viewModel must be an OcGoldCardUpgradeViewModel or this cast
                // throws. Its upgradeResult is passed to runRequest along with the request.
                val callbackFlow: OcGoldCardUpgradeViewModel = (activity as OcGoldCardUpgradeActivity).viewModel as OcGoldCardUpgradeViewModel
                val cardNo = (activity as OcGoldCardUpgradeActivity).levelData?.cardNo
                // cardNo and day are null when levelData or repaymentDate is null, and they are
                // passed to ChangeRepaymentDate as they are.
                val repaymentDay = (activity as OcGoldCardUpgradeActivity).repaymentDate?.day
                val channelFlow = callbackFlow.upgradeResult
                AppToolkit.runRequest(callbackFlow, ChangeRepaymentDate(cardNo, repaymentDay, null), channelFlow, 0L, false, false, 28)
            }
        }
    }
}
