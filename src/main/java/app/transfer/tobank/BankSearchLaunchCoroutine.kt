/*
 * Runs the same name filter as the full-list search, but over the banks returned by
 * SelectBankForToBankActivity.getTopBanks, and sends the matches to SelectBankTopListCollector.
 * The list is built on the IO dispatcher inside a cold flow, emitted once and collected with
 * collectLatest, while catch routes failures to FlowRetryCollector.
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

class BankSearchLaunchCoroutine(
    private val activity: SelectBankForToBankActivity,
    private val query: String
) {

    suspend operator fun invoke() {
        // A new list is made on each call and filled only by this flow, so results from an earlier
        // query never carry over.
        val searchList = arrayListOf<BankInfo>()
        // case-insensitive bank name match, done off the main thread
        val flow = flow<List<BankInfo>> {
            SelectBankForToBankActivity.getTopBanks(activity).forEach {
                // Uppercasing both sides makes "abc" match "ABC Bank"; an empty query matches
                // every bank that has a non-empty name.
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

        flow.catch(FlowRetryCollector(3, 3, null) as suspend FlowCollector<List<BankInfo>>.(Throwable) -> Unit)
            .collectLatest(SelectBankTopListCollector(activity, null) as suspend (List<BankInfo>) -> Unit)
    }
}
