package account.api.coroutine

import com.galviza.jalrevo.account.bean.req.CheckIdentifyReq
import util.CommonUtils

/**
 * The receiver is non-null, unlike the extra-info and balance requests.
 */
suspend fun CheckIdentifyReq.checkIdentify() =
    CommonUtils.getAccountService().checkIdentify(this)
