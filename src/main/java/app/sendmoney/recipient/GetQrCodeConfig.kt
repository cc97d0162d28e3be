package app.sendmoney.recipient

import app.sendmoney.api.AppCaches
import com.galviza.jalrevo.send_money.api.calvabex.IApiCalvaBexService

/**
 * Calls [IApiCalvaBexService.getQrCodeConfig].
 */

suspend fun getQrCodeConfig() = AppCaches.cache.service.getQrCodeConfig()
