package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import kotlin.coroutines.Continuation

/**
 * Takes no input; callable only from a coroutine or suspend function.
 */
suspend fun notificationEmail() = SendMoneyApis.service.queryNotificationEmailMvvm()

/**
 * The notificationEmail request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class NotificationEmailCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = notificationEmail()
}
