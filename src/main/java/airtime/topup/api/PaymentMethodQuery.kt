/*
 * Queries payment methods from the account API for transaction type "04".
 */
package airtime.topup.api

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.PaymentMethodReq

suspend fun queryPaymentMethod(): Any? = NetworkClients.getAccountApiService().queryPaymentMethodV3New(PaymentMethodReq().also { it.transType = "04" })
