/*
 * Wraps the teller service's betting payment item list request in a suspend block that makes the
 * call when invoked.
 */
package app.betting.requests

import teller.api.TellerApiHolder
import com.galviza.jalrevo.teller.bean.PaymentItemListReq
import com.galviza.jalrevo.teller.business.IApiTellerService

fun getBettingPaymentItemList(requestBean: PaymentItemListReq) =
    suspend {
        (TellerApiHolder.instance.service as IApiTellerService).getBettingPaymentItemList(requestBean)
    }
