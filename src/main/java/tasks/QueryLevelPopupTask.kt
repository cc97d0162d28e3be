package tasks

import kotlin.coroutines.Continuation
import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.resp.AgentLevelPopupResp

/**
 * The online agent's level popup request as a suspend block for the view-model launchers. The completion argument belongs to the
 * compiled form and is unused.
 */
class QueryLevelPopupTask(completion: Continuation<Any?>?) : suspend () -> AgentLevelPopupResp {
    override suspend fun invoke(): AgentLevelPopupResp = TellerApiHolder.getService().queryLevelPopup()
}
