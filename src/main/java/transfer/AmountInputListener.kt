package transfer

import android.text.TextUtils

import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.TransferViaUssdActivity

class AmountInputListener(
    private val activity: TransferViaUssdActivity,
) : PpAmountEditText.OnTextInputListener {

    override fun OnTextInput(value: String?) {
        if (activity.amountEditText == null) return
        // value must be non-null, or the !! throws. Input containing a dot is written back without
        // dots and skips the label and USSD code refresh.
        if (value!!.contains(".")) {
            activity.amountEditText?.setAmount(value.replace(".", ""))
        } else {
            activity.amountLabel = (value)
            if (TextUtils.isEmpty(value)) {
                // Empty input resets the hint before the state is refreshed.
                activity.accountHint = ("Amount")
            }
            activity.updateUssdCode()
        }
    }
}
