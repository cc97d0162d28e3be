package account.api.coroutine

import util.CommonUtils

/**
 * Takes no arguments; the service result is returned as is.
 */
suspend fun realNameAuthInfoCall() =
        CommonUtils.getAccountService().queryRealNameAuthInfoMvvm()
