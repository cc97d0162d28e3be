package account.api.coroutine

import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq
import util.CommonUtils

/**
 * The receiver is sent as the body; no fields are checked before sending.
 */
suspend fun SubmitGuardianReq.submitGuardian() =
    CommonUtils.getAccountService().submitGuardian(this)
