package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLCreateDownPaymentWalletOrderResp(
    val data: CLCreateDownPaymentWalletOrderData?
) : CommonResult() {

    /**
     * payToken opens the cashier that takes the down payment.
     */
    class CLCreateDownPaymentWalletOrderData(
        val payToken: String?
    )
}
