package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import kotlin.coroutines.Continuation

/**
 * 取消手机号收藏提醒
 */
suspend fun phoneFaverityUnsubscribe(relationId: String?, type: Int?) =
    SendMoneyApis.sendMoneyService.service.cancelPhoneFavoriteWarn(relationId, type)

/**
 * The phoneFaverityUnsubscribe request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class PhoneFavoriteWarnCancel(private val relationId: String?, private val type: Int?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = phoneFaverityUnsubscribe(relationId, type)
}
