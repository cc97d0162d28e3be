package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.QueryLastRelationShipReq
import contacts.api.ApiClients
import kotlin.coroutines.Continuation

/**
 * Calls queryRelationShip like queryRelationShipSuspendLambda, but with a
 * QueryLastRelationShipReq.
 */
internal suspend fun queryLastRelationShipSuspendLambda(
    p: QueryLastRelationShipReq?,
) = ApiClients.instance.contactsApiService.queryRelationShip(p)

/**
 * The queryLastRelationShipSuspendLambda request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryLastRelationShipSuspendLambda(private val p: QueryLastRelationShipReq?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryLastRelationShipSuspendLambda(p)
}
