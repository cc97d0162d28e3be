package tasks

import kotlin.coroutines.Continuation
import teller.api.TellerApiHolder
import com.galviza.jalrevo.core.bean.rsp.AgentApplyResp
import com.galviza.jalrevo.teller.bean.AgentStateReq

/**
 * The agent application with the picked state as a suspend block for the view-model launchers. The
 * completion argument belongs to the compiled form and is unused.
 */
class UpdateStateTask(private val stateName: String, completion: Continuation<Any?>?) : suspend () -> AgentApplyResp {
    override suspend fun invoke(): AgentApplyResp = TellerApiHolder.getService().updateAgentState(AgentStateReq(stateName))
}
