package app.contacts2

import com.galviza.jalrevo.contacts.bean.req.AddRelationShipReq
import contacts.api.ContactsApis
import kotlin.coroutines.Continuation

/**
 * Passes the request through unchanged, and nothing here catches exceptions.
 */
private suspend fun updateRelationShip(request: AddRelationShipReq) =
    ContactsApis.contactsClient.submitButton.updateRelationShip(request)

/**
 * The updateRelationShip request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class UpdateRelationShipLambda(private val request: AddRelationShipReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = updateRelationShip(request)
}
