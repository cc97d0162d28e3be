/*
 * Extends CommonResult with only the calculation result under data, without a payment method list.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean

class ManualCalcOfPaymentMethodResp : CommonResult() {
    var data: CalcOfPaymentMethodResultBean? = null
}
