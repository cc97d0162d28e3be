package account.api.coroutine

import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonResult
import util.CommonUtils
import kotlin.coroutines.Continuation

suspend fun bvnByBankAccountQuery(bank: BankInfo?, bankAccount: String): CommonResult? {
    // A null bank passes a null bank code instead of failing here.
    return CommonUtils.getAccountService().queryBvnByBankAccount(bank?.bankCode,bankAccount)
}

/**
 * The bvnByBankAccountQuery request (the picked bank and the typed account number) as a suspend
 * block for the view-model launchers. The last argument is the unused completion of the compiled
 * form.
 */
class BvnByBankAccountQuery(
    private val bank: BankInfo?,
    private val bankAccount: String?,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = bvnByBankAccountQuery(bank, requireNotNull(bankAccount))
}
