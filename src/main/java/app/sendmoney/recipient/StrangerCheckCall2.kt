/*
 * Sends the payment-info request to strangerCheckV2 and returns its answer unchanged; exceptions
 * reach the caller.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq

internal class StrangerCheckCall2(private val request: VerifyPaymentInfoReq) {
    suspend operator fun invoke(): Any? {
        return SendMoneyApis.sendMoneyApi.strangerCheckV2(request)
    }
}
