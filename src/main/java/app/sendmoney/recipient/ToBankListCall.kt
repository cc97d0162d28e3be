package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.AllBankListResp

/**
 * The source type is always 1, and only the bank account number varies.
 */
internal suspend fun toBankListCall(bankAccNo: String?): AllBankListResp? {
    return (SendMoneyApis.sendMoneyService.service as SendMoneyApiService)
        .queryAllBankListForToBank(1, bankAccNo)
}
