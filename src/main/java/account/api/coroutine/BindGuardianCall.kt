package account.api.coroutine

import com.galviza.jalrevo.account.bean.req.BindGuardianReq
import util.CommonUtils

/**
 * The receiver is the request body and is sent without validation.
 */
suspend fun BindGuardianReq.bindGuardian() =
    CommonUtils.getAccountService().bindGuardian(this)
