package app.callback2

import com.galviza.jalrevo.cash_in.ui.activity.RechargeUSSDResultActivity
import com.galviza.jalrevo.core.dialog.PaymentRewardsDialog

/**
 * Buttons of the USSD result screen's rewards dialog. The dialog closes neither way by itself:
 * confirm closes it and keeps the user on the screen to finish the USSD payment, cancel closes it
 * and leaves the screen.
 */
class RechargeDialogCallback(val activity: RechargeUSSDResultActivity) : PaymentRewardsDialog.Callback {

    override fun onConfirmClick() {
        activity.rewardsDialog?.dismiss()
    }

    override fun onCancelClick() {
        activity.rewardsDialog?.dismiss()
        activity.finish()
    }
}
