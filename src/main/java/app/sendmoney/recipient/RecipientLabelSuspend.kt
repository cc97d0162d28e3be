package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * Queries the recipient labels for the given business type.
 */
suspend fun recipientLabelSuspend(businessType: Int?): CommonResult =
    (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService).queryRecipientLabel(businessType)

/**
 * The recipientLabelSuspend request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class RecipientLabelSuspend(private val businessType: Int?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = recipientLabelSuspend(businessType)
}
