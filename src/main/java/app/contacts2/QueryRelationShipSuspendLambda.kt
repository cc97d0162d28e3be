package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import contacts.api.ApiClients
import kotlin.coroutines.Continuation

/**
 * Calls queryRelationShip with an AddRelationShipReq.
 */
internal suspend fun queryRelationShipSuspendLambda(
    it: AddRelationShipReq?,
) = ApiClients.instance.contactsApiService.queryRelationShip(it)

/**
 * The queryRelationShipSuspendLambda request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class QueryRelationShipSuspendLambda(private val it: AddRelationShipReq?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryRelationShipSuspendLambda(it)
}
