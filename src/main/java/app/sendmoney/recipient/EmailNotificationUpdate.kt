package app.sendmoney.recipient

import kotlin.coroutines.Continuation
import app.sendmoney.api.SendMoneyApis

/**
 * 更新邮箱通知设置
 */
suspend fun emailNotificationMemo(isOpen: Boolean) =
    SendMoneyApis.sendMoneyService.service.updateNotificationEmailMvvm(isOpen)

/**
 * The emailNotificationMemo request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class EmailNotificationUpdate(private val isOpen: Boolean, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = emailNotificationMemo(isOpen)
}
