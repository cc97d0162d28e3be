package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.security.utils.SecurityUtils

suspend fun checkLoginPasswordNoTokenCoroutine(pin: String, password: String): Any? {
    val service = CommonUtils.getAccountService()
    // Only the pin is encrypted here; the password is sent as given.
    val encryptPin = SecurityUtils.encryptPin(pin)
    return service.checkLoginPasswordNoToken(encryptPin, password)
}
