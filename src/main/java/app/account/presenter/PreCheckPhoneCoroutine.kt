package app.account.presenter

import util.CommonUtils
import kotlin.coroutines.Continuation

/**
 * The second argument is always null and the third is fixed at 15.
 */
suspend fun preCheckPhoneCoroutine(mobileNo: String?, countryCode: String?) =
    CommonUtils.getAccountService().preCheckPhoneMvvm(mobileNo, null, 15, countryCode)

/**
 * The preCheckPhoneCoroutine request of the login mobile step (number and MTN auth code) as a
 * suspend block for the presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class LoginCheckMobileNumberRequest(
    private val mobileNumber: String?,
    private val authCode: String?,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = preCheckPhoneCoroutine(mobileNumber, authCode)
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
