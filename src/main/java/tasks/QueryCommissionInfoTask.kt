package tasks

import kotlin.coroutines.Continuation
import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyCommissionInfoResp

/**
 * The agent commission levels request as a suspend block for the view-model launchers. The
 * completion argument belongs to the compiled form and is unused.
 */
class QueryCommissionInfoTask(completion: Continuation<Any?>?) : suspend () -> QueryAgencyCommissionInfoResp {
    override suspend fun invoke(): QueryAgencyCommissionInfoResp = TellerApiHolder.getService().queryCommissionInfo()
}
