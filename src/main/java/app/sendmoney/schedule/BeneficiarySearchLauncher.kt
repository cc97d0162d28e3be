/*
 * Runs the nickname search off the main thread and passes the result to the activity's
 * updateDataOnUi.
 */
package app.sendmoney.schedule

import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableBeneficiariesListActivity
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.Continuation

// 搜索
suspend fun searchBeneficiaries(
    activity: ScheduleTransferForBankUnstableBeneficiariesListActivity,
    query: String
) {
    // A new list for each search keeps earlier matches out of the result.
    val searchResultArrayList: ArrayList<RecipientListResp.RecipientBean?> = ArrayList()
    // flowOn moves the filtering to Dispatchers.IO, while collection runs in the caller's context.
    flow<MutableList<RecipientListResp.RecipientBean?>?> {
        collectBeneficiaries(activity, query, searchResultArrayList)
    }.flowOn(Dispatchers.IO)
        .catch {
        }.collectLatest {
            // The catch block is empty, so if the filter throws, nothing is emitted and the screen
            // keeps its previous results.
            activity.updateDataOnUi(it)
        }
}

/**
 * The searchBeneficiaries request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class BeneficiarySearchLauncher(private val activity: ScheduleTransferForBankUnstableBeneficiariesListActivity, private val query: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    /**
     * Each invoke runs a full search with the query fixed at construction.
     */
    override suspend fun invoke(): Any? = searchBeneficiaries(activity, query)
}
