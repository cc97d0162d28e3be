package account.api.coroutine

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq

/**
 * The guardian request body is forwarded unchanged to the service.
 */
suspend fun approveGuardianCall(body: SubmitGuardianReq) =
        CommonUtils.getAccountService().approveGuardian(body)
