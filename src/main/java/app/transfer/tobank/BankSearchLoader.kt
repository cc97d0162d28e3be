/*
 * Filters the activity's full bank list by a keyword, matching bank names without regard to case
 * in the default locale. The result goes to a SelectBankSearchListCollector. Filtering runs on the
 * IO dispatcher. An exception there is swallowed by the empty catch, so no list is delivered.
 */
package app.transfer.tobank

import android.text.TextUtils
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BankSearchLoader(
    private val _activity: SelectBankForToBankActivity,
    private val _keyword: String,
) {
    suspend fun load() {
        // The list is created outside the flow and filled inside it. Each call to load starts a
        // fresh list.
        val showAccounts = ArrayList<BankInfo?>()
        val flow = flow {
            for (bankInfo in _activity.allBillList.value) {
                // Banks with a null or empty name are skipped. An empty keyword matches every
                // named bank, because any string contains the empty string.
                if (TextUtils.isEmpty(
                        bankInfo.bankName
                    ).not()
                ) {
                    val bankName = bankInfo.bankName.uppercase(Locale.getDefault())
                    val uppercase = _keyword.uppercase(Locale.getDefault())
                    if (bankName.contains(uppercase)) {
                        showAccounts.add(bankInfo)
                    }
                }
            }
            emit(showAccounts)
        }
        val flowOn = flow.flowOn(
            Dispatchers.IO,
        )
        val caught = flowOn.catch {
        }
        caught.collectLatest(
            SelectBankSearchListCollector(_activity, null) as suspend (ArrayList<BankInfo?>) -> Unit
        )
    }
}
