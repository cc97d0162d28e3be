package tasks

import kotlin.coroutines.Continuation
import teller.api.TellerApiHolder
import com.galviza.jalrevo.core.bean.rsp.AgentHistoryDataResp

/**
 * The commission history request of one day or month range (startTime to endTime, in ms) as a suspend block for the view-model launchers. The completion argument belongs to the
 * compiled form and is unused.
 */
class QueryHistoryDataTask(private val dateType: String, private val startTime: Long, private val endTime: Long, completion: Continuation<Any?>?) : suspend () -> AgentHistoryDataResp {
    override suspend fun invoke(): AgentHistoryDataResp = TellerApiHolder.getService().queryHistoryData(dateType, startTime, endTime)
}
