package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.security.utils.SecurityUtils
import kotlin.coroutines.Continuation

suspend fun checkLoginPasswordNoTokenCoroutine(pin: String, password: String): Any? {
    val service = CommonUtils.getAccountService()
    // Only the pin is encrypted here; the password is sent as given.
    val encryptPin = SecurityUtils.encryptPin(pin)
    return service.checkLoginPasswordNoToken(encryptPin, password)
}

/**
 * The login password check as a suspend block for the presenter launchers: the password is the
 * encrypted first argument and the mobile number the second.
 * The last argument is the unused completion of the compiled form.
 */
class CheckPasswordRequest(
    private val password: String?,
    private val mobileNumber: String?,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        checkLoginPasswordNoTokenCoroutine(requireNotNull(password), requireNotNull(mobileNumber))
}
