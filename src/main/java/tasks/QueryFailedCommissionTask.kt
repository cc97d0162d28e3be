package tasks

import kotlin.coroutines.Continuation
import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.resp.AgentFailedCommissionResp

/**
 * The failed commission note request as a suspend block for the view-model launchers. The completion argument belongs to the
 * compiled form and is unused.
 */
class QueryFailedCommissionTask(completion: Continuation<Any?>?) : suspend () -> AgentFailedCommissionResp {
    override suspend fun invoke(): AgentFailedCommissionResp = TellerApiHolder.getService().queryFailedCommission()
}
