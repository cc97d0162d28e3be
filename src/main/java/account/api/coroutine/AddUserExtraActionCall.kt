package account.api.coroutine

import util.CommonUtils

/**
 * actionCode is forwarded as given, with no validation added here.
 */
suspend fun addUserExtraActionCall(actionCode: String) =
        CommonUtils.getAccountService().queryAddUserExtraAction(actionCode)
