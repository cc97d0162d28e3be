package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import kotlin.coroutines.Continuation

/**
 * flag is passed through as given, null included. bankCode and bankAccount are not checked here.
 */
internal suspend fun inputAmountBankDetailCall(
    bankCode: String?,
    bankAccount: String?,
    flag: Boolean?
): CommonResult? {
    return (SendMoneyApis.sendMoneyService.service as SendMoneyApiService)
        .getInputAmountBankDetail(bankCode, bankAccount, flag)
}

/**
 * The inputAmountBankDetailCall request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class InputAmountBankDetailCall(private val bankCode: String?, private val bankAccount: String?, private val flag: Boolean?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = inputAmountBankDetailCall(bankCode, bankAccount, flag)
}
