package com.galviza.jalrevo.airtime.ui.mvp.contract

import com.galviza.jalrevo.airtime.bean.AirtimeBalanceResp
import com.galviza.jalrevo.airtime.bean.rsp.Recharge2CashProviderRsp
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The recharge-to-cash screen's results, one handle callback per request.
 */
interface Recharge2CashContract {
    interface View : IBaseView {
        fun handleProviders(response: Recharge2CashProviderRsp)
        fun handleGetAirtimeBalanceResult(response: AirtimeBalanceResp)
        fun handleCheckLogInResult(response: CommonResult)
        fun handleCheckAirtimeNumberResult(result: CommonResult, flag: Int)
        fun handleCheckAirtimeNumberError(message: String?)
    }
}
