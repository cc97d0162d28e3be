/*
 * Asks the shared airtime service to send a Recharge2Cash OTP for the given request and returns
 * the service's result untyped.
 */
package app.viewmodel

import com.galviza.jalrevo.airtime.bean.req.SendRecharge2CashOTPReq
import com.galviza.jalrevo.airtime.network.IAirtimeService
import app.airtime.AirtimeServiceHolder

internal class SendRecharge2CashOtpAction(private val request: SendRecharge2CashOTPReq) {
    suspend fun run(): Any? {
        return (AirtimeServiceHolder.instance.service as IAirtimeService).sendRechargeToCashOTPMvvm(request)
    }
}
