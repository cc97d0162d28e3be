package app.account.presenter

import util.CommonUtils
import kotlin.coroutines.Continuation

/**
 * The second argument is always null and the third is fixed at 15.
 */
suspend fun preCheckPhoneCoroutine(mobileNo: String?, countryCode: String?) =
    CommonUtils.getAccountService().preCheckPhoneMvvm(mobileNo, null, 15, countryCode)

/**
 * The pre-check of the login mobile step as a suspend block for the presenter launchers: what the
 * member typed (mobile number, account number or e-mail) goes out as the login name, which the
 * server answers with the member's phone.
 * The last argument is the unused completion of the compiled form.
 */
class LoginCheckMobileNumberRequest(
    private val mobileNumber: String?,
    private val loginName: String?,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        CommonUtils.getAccountService().preCheckPhoneMvvm(mobileNumber, loginName, 15, null)
}

/**
 * The preCheckPhoneCoroutine request of the sign-up mobile step (number and MTN auth code) as a
 * suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class CheckMobileNumberRequest(
    private val mobileNumber: String?,
    private val authCode: String?,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = preCheckPhoneCoroutine(mobileNumber, authCode)
}
