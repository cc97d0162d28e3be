package app.contacts2

import contacts.api.ApiClients
import kotlin.coroutines.Continuation

/**
 * The number, null included, is passed on unchanged.
 */
internal suspend fun checkUserByNumberSuspendLambda(
    it: String?,
) = ApiClients.instance.contactsApiService.checkUserByNumber(it)

/**
 * The checkUserByNumberSuspendLambda request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CheckUserByNumberSuspendLambda(private val it: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkUserByNumberSuspendLambda(it)
}
