package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * Takes no input; callable only from a coroutine or suspend function.
 */
suspend fun notificationEmail() = SendMoneyApis.service.queryNotificationEmailMvvm()
