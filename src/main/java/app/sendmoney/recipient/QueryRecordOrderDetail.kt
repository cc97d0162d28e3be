/*
 * Passes a non-null order number to queryRecordOrderDetailMvvm on the shared service, cast to
 * SendMoneyApiService.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

object RecordOrderDetailRequest {
    suspend fun queryRecordOrderDetail(orderNo: String) =
        (SendMoneyApis.service as SendMoneyApiService).queryRecordOrderDetailMvvm(orderNo)
}
