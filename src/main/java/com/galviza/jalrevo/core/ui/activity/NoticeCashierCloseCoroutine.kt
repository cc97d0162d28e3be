/*
 * Notifies the pay API that a cashier was closed, sending the cashier number, the member id (empty
 * when null) and the reason. Any Exception is logged and not rethrown, so callers never see a
 * failure.
 */
package com.galviza.jalrevo.core.ui.activity

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.network.PayApiService
import app.log.Logger

class NoticeCashierCloseCoroutine(private val cashierNo: String, private val closeReason: String) {
    suspend operator fun invoke() {
        try {
            val payApiService = NetworkClients.payApi as PayApiService
            val memberId = BaseApplication.get().user.memberId ?: ""
            payApiService.noticeCashierClose(cashierNo, memberId, closeReason)
        }catch (e:Exception){
            Logger.e("noticeCashierClose",e.message.orEmpty())
        }

    }
}
