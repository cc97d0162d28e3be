package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService

/**
 * Deletes the given saved beneficiaries.
 */
suspend fun deleteBeneficiariesSuspend(beneficiaryIds: String): CommonResult =
    (SendMoneyApis.getSendMoneyService().api as SendMoneyApiService)
        .deleteBeneficiariesMvvm(beneficiaryIds)
