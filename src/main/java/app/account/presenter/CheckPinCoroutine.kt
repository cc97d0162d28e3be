package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.security.utils.SecurityUtils
import kotlin.coroutines.Continuation

/**
 * The pin is encrypted before either call. Only the no-token call also sends phone.
 */
suspend fun checkPinRequest(password: String, phone: String?): CommonBeanResult<*>? =
    if (BaseApplication.hasLogin()) {
        val encryptedPin = SecurityUtils.encryptPin(password)
        CommonUtils.getAccountService().checkPinMvvm(encryptedPin)
    } else {
        val encryptedPin = SecurityUtils.encryptPin(password)
        CommonUtils.getAccountService().checkPinNoToken(encryptedPin, phone)
    }

/**
 * The PIN check of the login steps as a suspend block for the presenter launchers: the callers hand
 * over the PIN already encrypted (the login request's form) and the number logging in, so it goes
 * out as given.
 * The last argument is the unused completion of the compiled form.
 */
class CheckPinRequest(
    private val encryptedPin: String?,
    private val mobileNumber: String?,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = CommonUtils.getAccountService().checkPinNoToken(encryptedPin, mobileNumber)
}
