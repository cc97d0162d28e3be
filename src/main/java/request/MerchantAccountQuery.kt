package request

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * The pay-me page's query for one merchant account (its cash-back label), by the account's
 * mappingAccountNo, as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class MerchantAccountQuery(private val mappingAccountNo: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        (SendMoneyApis.service as SendMoneyApiService).handleCashBackLabel(mappingAccountNo)
}
