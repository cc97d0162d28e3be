package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * flag is passed through as given, null included. bankNo and bankCode are not checked here.
 */
internal suspend fun inputAmountBankDetailCall(
    bankNo: String,
    bankCode: String,
    flag: Boolean?
): CommonResult {
    return (SendMoneyApis.sendMoneyService.service as SendMoneyApiService)
        .getInputAmountBankDetail(bankNo, bankCode, flag)
}
