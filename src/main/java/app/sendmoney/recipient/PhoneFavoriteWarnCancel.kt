package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * 取消手机号收藏提醒
 */
suspend fun phoneFaverityUnsubscribe(phoneNumber: String, type: Int?) =
    SendMoneyApis.sendMoneyService.service.cancelPhoneFavoriteWarn(phoneNumber, type)
