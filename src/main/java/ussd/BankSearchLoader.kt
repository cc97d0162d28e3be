package ussd

import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The USSD bank dialog's keyword search as a launch block (InputTextWatcher kind 7): the dialog's
 * bank search (transfer.BankSearchLoader). The last argument is the unused completion of the
 * compiled form.
 */
class BankSearchLoader(
    private val dialog: SelectBankForTransferViaUssdDialog,
    private val keyword: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        transfer.BankSearchLoader(dialog, keyword).search()
    }
}
