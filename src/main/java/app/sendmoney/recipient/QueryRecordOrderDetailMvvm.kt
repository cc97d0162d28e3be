package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

object RecordOrderDetailMvvmRequest {
    /**
     * Suspends until the order detail for orderNo returns; orderNo is passed unchanged.
     */
    suspend fun queryRecordOrderDetailMvvm(orderNo: String?) =
        (SendMoneyApis.service as SendMoneyApiService).queryRecordOrderDetailMvvm(orderNo)
}

/**
 * The record order detail query as a suspend block; the last argument is the unused completion
 * of the compiled form.
 */
class QueryRecordOrderDetailMvvm(private val orderNo: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = RecordOrderDetailMvvmRequest.queryRecordOrderDetailMvvm(orderNo)
}
