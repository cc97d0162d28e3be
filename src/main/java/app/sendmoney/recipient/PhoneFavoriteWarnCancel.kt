package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import kotlin.coroutines.Continuation

/**
 * 取消手机号收藏提醒
 */
suspend fun phoneFaverityUnsubscribe(phoneNumber: String, type: Int?) =
    SendMoneyApis.sendMoneyService.service.cancelPhoneFavoriteWarn(phoneNumber, type)

/**
 * The phoneFaverityUnsubscribe request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class PhoneFavoriteWarnCancel(private val phoneNumber: String, private val type: Int?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = phoneFaverityUnsubscribe(phoneNumber, type)
}
