package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import contacts.api.ApiClients
import kotlin.coroutines.Continuation

/**
 * Takes the same request type as addRelationShipSuspendLambda.
 */
internal suspend fun deleteRelationShipSuspendLambda(
    it: AddRelationShipReq?,
) = ApiClients.instance.contactsApiService.deleteRelationShip(it)

/**
 * The deleteRelationShipSuspendLambda request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class DeleteRelationShipSuspendLambda(private val it: AddRelationShipReq?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = deleteRelationShipSuspendLambda(it)
}
