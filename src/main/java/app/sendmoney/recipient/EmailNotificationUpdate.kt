package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * 更新邮箱通知设置
 */
suspend fun emailNotificationMemo(isOpen: Boolean) =
    SendMoneyApis.sendMoneyService.service.updateNotificationEmailMvvm(isOpen)
