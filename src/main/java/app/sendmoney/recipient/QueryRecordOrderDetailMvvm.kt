package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

object RecordOrderDetailMvvmRequest {
    /**
     * Suspends until the order detail for orderNo returns; orderNo is passed unchanged.
     */
    suspend fun queryRecordOrderDetailMvvm(orderNo: String) =
        (SendMoneyApis.service as SendMoneyApiService).queryRecordOrderDetailMvvm(orderNo)
}
