package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * Deletes the given saved beneficiaries.
 */
suspend fun deleteBeneficiariesSuspend(beneficiaryIds: String): CommonResult =
    (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService)
        .deleteBeneficiariesMvvm(beneficiaryIds)

/**
 * The deleteBeneficiariesSuspend request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class DeleteBeneficiariesSuspend(private val beneficiaryIds: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = deleteBeneficiariesSuspend(beneficiaryIds)
}
