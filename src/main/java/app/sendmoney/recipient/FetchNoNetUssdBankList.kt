package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

suspend fun fetchNoNetUssdBankList(): Any? {
    // The cast throws ClassCastException if the shared service is another type.
    val service = SendMoneyApis.service as SendMoneyApiService
    return service.getNoNetUssdBankList()
}

/**
 * The fetchNoNetUssdBankList request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class FetchNoNetUssdBankList(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fetchNoNetUssdBankList()
}
