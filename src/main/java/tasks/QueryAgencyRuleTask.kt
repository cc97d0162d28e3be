package tasks

import kotlin.coroutines.Continuation
import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.resp.QueryAgencyRuleResp

/**
 * The agency rules request as a suspend block for the view-model launchers. The completion argument belongs to the
 * compiled form and is unused.
 */
class QueryAgencyRuleTask(completion: Continuation<Any?>?) : suspend () -> QueryAgencyRuleResp {
    override suspend fun invoke(): QueryAgencyRuleResp = TellerApiHolder.getService().queryAgencyRule()
}
