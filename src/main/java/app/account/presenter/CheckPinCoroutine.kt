package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.security.utils.SecurityUtils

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
