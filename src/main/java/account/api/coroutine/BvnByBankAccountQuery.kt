package account.api.coroutine

import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonResult
import util.CommonUtils

suspend fun bvnByBankAccountQuery(bank: BankInfo?, bankAccount: String): CommonResult? {
    // A null bank passes a null bank code instead of failing here.
    return CommonUtils.getAccountService().queryBvnByBankAccount(bank?.bankCode,bankAccount)
}
