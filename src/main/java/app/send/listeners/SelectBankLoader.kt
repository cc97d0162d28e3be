/*
 * Runs the keyword filter on the IO dispatcher. Its single emitted result is copied into the
 * activity's search list and search adapter on the collecting coroutine's context.
 */
package app.send.listeners

import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SelectBankLoader(
    private val activity: SelectBankActivity,
    private val keyword: String
) {

    suspend fun load(scope: CoroutineScope) {
        val result = ArrayList<BankInfo>()
        // If filtering throws, the error is printed and the flow ends without emitting, so the
        // current search results stay as they were.
        val filterFlow = flow<ArrayList<BankInfo>> {
            SelectBankFilterFlow(activity, keyword, result).collect(this)
        }.flowOn(Dispatchers.IO)
            .catch { e -> e.printStackTrace() }

        filterFlow.collectLatest { mutableList ->
            activity.searchResultList.clear()
            activity.searchResultList.addAll(mutableList)
            activity.searchAdapter().setList(activity.searchResultList)
        }
    }
}
