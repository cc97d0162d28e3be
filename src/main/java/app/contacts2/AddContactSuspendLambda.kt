package app.contacts2

import com.galviza.jalrevo.core.bean.req.AddContactReq
import contacts.api.ApiClients
import kotlin.coroutines.Continuation

/**
 * The request is passed on unchanged.
 */
internal suspend fun addContactSuspendLambda(
    it: AddContactReq,
) = ApiClients.instance.contactsApiService.addContact(it)

/**
 * The addContactSuspendLambda request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class AddContactSuspendLambda(private val it: AddContactReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = addContactSuspendLambda(it)
}
