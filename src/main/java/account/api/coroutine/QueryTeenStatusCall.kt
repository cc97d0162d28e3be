package account.api.coroutine

import util.CommonUtils

/**
 * The argument is passed unchanged, so blank strings are not rejected before the call.
 */
suspend fun queryTeenStatus(value: String) =
    CommonUtils.getAccountService().queryTeenStatus(value)
