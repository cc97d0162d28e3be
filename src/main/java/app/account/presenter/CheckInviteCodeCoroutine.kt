package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.CheckInviteCodeReq

/**
 * Suspend wrapper that lets this call be passed as a function reference.
 */
suspend fun checkInviteCodeCoroutine(req: CheckInviteCodeReq) =
    CommonUtils.getAccountService().checkInviteCode(req)
