package account.api.coroutine

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.VerifyAccountHistoryReq

/**
 * The body is passed through unchanged; no checks are made here.
 */
suspend fun verifyAccountDeviceHistoryCall(body: VerifyAccountHistoryReq) =
        CommonUtils.getAccountService().verifyAccountDeviceHistory(body)
