/*
 * Calls queryUserRawIdNo on the account service with the given flowNo.
 */
package account.api.coroutine

import util.CommonUtils

suspend fun userRawIdNoCall(flowNo: String) =
        CommonUtils.getAccountService().queryUserRawIdNo(flowNo)
