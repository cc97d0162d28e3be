package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * The first argument is always 1, and only scene varies.
 */
internal suspend fun toBankListCall(scene: String): CommonResult {
    return (SendMoneyApis.sendMoneyService.service as SendMoneyApiService)
        .queryAllBankListForToBank(1, scene)
}
