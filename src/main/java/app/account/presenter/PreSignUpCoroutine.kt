package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.SignUpReq

/**
 * Suspend wrapper that sends the sign-up request to the pre-check.
 */
suspend fun preSignUpCoroutine(req: SignUpReq) =
    CommonUtils.getAccountService().preSignUp(req)
