package tasks

import kotlin.coroutines.Continuation
import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.resp.AgentCommissionSumResp

/**
 * The online agent's commission sums request as a suspend block for the view-model launchers. The completion argument belongs to the
 * compiled form and is unused.
 */
class QueryCommissionSumTask(completion: Continuation<Any?>?) : suspend () -> AgentCommissionSumResp {
    override suspend fun invoke(): AgentCommissionSumResp = TellerApiHolder.getService().queryCommissionSum()
}
