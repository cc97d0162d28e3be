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
 * The checkPinRequest request of the login PIN step (mobile number, PIN) as a suspend block for the
 * presenter launchers.
 * The last argument is the unused completion of the compiled form.
 */
class CheckPinRequest(
    private val mobileNumber: String?,
    private val pin: String?,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkPinRequest(requireNotNull(pin), mobileNumber)
}
