/*
 * Response of the withdrawal fee calculation, adding to CommonResult a nullable data bean with
 * receive methods, a calculation result typed as in the payment response, and a text field.
 */
package com.galviza.jalrevo.core.bean.cashier

import com.galviza.jalrevo.core.bean.CommonResult

import kotlin.jvm.JvmField

/**
 * Default calculation
 *
 * 取现方式计算费率响应
 */
class DefaultCalcOfWithdrawalResp : CommonResult() {
    @JvmField
    var data: DataBean? = null

    class DataBean {

        @JvmField
        var receiveMethodDtoList: List<CashierReceiveMethodBean>? = null
        @JvmField
        var calculationDto: CalcOfPaymentMethodResultBean? = null
        @JvmField
        var detainmentContent: String? = null
    }
}
