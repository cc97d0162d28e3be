package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Both arguments are fixed, so every call sends the same update.
 */
internal suspend fun autoTransferConfigUpdater(): CommonResult {
    return (SendMoneyApis.sendMoneyService.service as SendMoneyApiService)
        .updateAutoTransferConfig(1, "transfer_retention")
}
