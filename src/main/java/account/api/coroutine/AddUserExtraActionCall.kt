package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * actionCode is forwarded as given, with no validation added here.
 */
suspend fun addUserExtraActionCall(actionCode: String?) =
        CommonUtils.getAccountService().queryAddUserExtraAction(actionCode)

/**
 * The addUserExtraActionCall request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class AddUserExtraActionCall(private val actionCode: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = addUserExtraActionCall(actionCode)
}
