/*
 * Fetches one poll result for an order id from the cached API service, turning any thrown failure
 * into null.
 */
package app.calvabex

import app.sendmoney.api.AppCaches

import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.req.calvabex.GetQrCodePollOrderReq

internal suspend fun pollCalvaBexOrder(orderId: String): CommonBeanResult<*>? {
    return runCatching {
        val apiService = AppCaches.cache.service

        apiService.getQrCodePollOrder(GetQrCodePollOrderReq(orderId))
    }.getOrNull()
}
