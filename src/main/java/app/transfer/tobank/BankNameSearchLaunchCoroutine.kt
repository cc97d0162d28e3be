/*
 * Filters the activity's full bank list by the typed query and passes the matches to the activity
 * through SelectBankListCollector. The filtering runs in a cold flow moved onto the IO dispatcher,
 * and catch hands errors to FlowRetryCollector. collectLatest then delivers the one emitted list.
 */
package app.transfer.tobank

import android.text.TextUtils
import app.home.fetch.FlowRetryCollector
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class BankNameSearchLaunchCoroutine(
    private val activity: SelectBankForToBankActivity,
    private val query: String
) {

    suspend operator fun invoke() {
        // A new list is made on each call, so every search starts empty; the flow fills it and
        // emits it once.
        val searchList = arrayListOf<BankInfo>()
        // case-insensitive bank name match, done off the main thread
        val flow = flow<List<BankInfo>> {
            // Both sides are uppercased with the default locale before contains, so an empty query
            // is contained in every name and returns every bank whose name is non-empty; a bank
            // with an empty name never matches.
            activity.allBankList.value.forEach {
                if (!TextUtils.isEmpty(it.bankName) &&
                    it.bankName.uppercase(Locale.getDefault()).contains(
                        query.uppercase(Locale.getDefault()), false
                    )
                ) {
                    searchList.add(it)
                }
            }
            emit(searchList)
        }.flowOn(Dispatchers.IO)

        flow.catch(FlowRetryCollector(3, 4, null) as suspend FlowCollector<List<BankInfo>>.(Throwable) -> Unit)
            .collectLatest(SelectBankListCollector(activity, null) as suspend (List<BankInfo>) -> Unit)
    }

}
