package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import contacts.api.ApiClients
import kotlin.coroutines.Continuation

/**
 * The request, null included, is passed on unchanged.
 */
internal suspend fun addRelationShipSuspendLambda(
    it: AddRelationShipReq?,
) = ApiClients.instance.contactsApiService.addRelationShip(it)

/**
 * The addRelationShipSuspendLambda request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class AddRelationShipSuspendLambda(private val it: AddRelationShipReq?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = addRelationShipSuspendLambda(it)
}
