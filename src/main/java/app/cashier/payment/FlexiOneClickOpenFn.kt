/*
 * Makes one suspend pay-API call that sends the stored one-click open request and returns that
 * call's result.
 */
package app.cashier.payment

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.cashier.FlexiOneClickOpenReq
import com.galviza.jalrevo.core.network.PayApiService

internal class FlexiOneClickOpenFn(
    private val request: FlexiOneClickOpenReq,
) {
    suspend operator fun invoke() =
        (NetworkClients.instance.payApi as PayApiService).flexiOneClickOpen(request)
}
