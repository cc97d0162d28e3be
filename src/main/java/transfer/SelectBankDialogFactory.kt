package transfer

import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog

/**
 * Factory for creating instances of [SelectBankForTransferViaUssdDialog].
 */
object SelectBankDialogFactory {

    /**
     * Creates and returns a new instance of [SelectBankForTransferViaUssdDialog].
     *
     * @return A new instance of [SelectBankForTransferViaUssdDialog].
     */
    fun newInstance(): SelectBankForTransferViaUssdDialog {
        // Each call builds a fresh dialog. No instance is cached or shared between callers.
        return SelectBankForTransferViaUssdDialog()
    }
}
