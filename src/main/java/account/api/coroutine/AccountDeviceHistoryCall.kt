package account.api.coroutine

import util.CommonUtils

/**
 * Both strings are forwarded as given; neither is checked for emptiness.
 */
suspend fun accountDeviceHistoryCall(appTransNumOrAccountNo: String, remark: String) =
        CommonUtils.getAccountService().queryAccountDeviceHistory(appTransNumOrAccountNo, remark)
