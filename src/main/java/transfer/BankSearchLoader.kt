/*
 * Filters the dialog's bank list by a case-insensitive substring match on bank name, on the IO
 * dispatcher, and hands the matches to a UssdBankListCollector.
 */
package transfer

import android.text.TextUtils

import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BankSearchLoader(
    private val dialog: SelectBankForTransferViaUssdDialog,
    private val keyword: String,
) {

    suspend fun search() {
        val filtered = ArrayList<BankInfo>()
        flow {
            // A null or empty source still leads to emitting the empty list, so the collector
            // clears the results unless an error was swallowed.
            val source = dialog.extraLazy.value?.takeUnless { it.isEmpty() }
            // Banks with empty names are skipped, and both sides are uppercased in the default
            // locale, so the keyword "ban" matches "First Bank".
            source?.forEach { bank ->
                if (!TextUtils.isEmpty(bank.bankName) &&
                    bank.bankName.uppercase(Locale.getDefault()).contains(keyword.uppercase(Locale.getDefault()))
                ) {
                    filtered.add(bank)
                }
            }
            emit(filtered)
        }
        .flowOn(Dispatchers.IO)
        .catch { }
        .collectLatest(UssdBankListCollector(dialog, null) as suspend (ArrayList<BankInfo>) -> Unit)
    }
}
