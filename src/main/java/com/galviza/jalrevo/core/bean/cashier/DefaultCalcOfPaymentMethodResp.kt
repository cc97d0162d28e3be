/*
 * Response of the payment method fee calculation, adding to CommonResult a nullable data bean with
 * the method list, calculation result, limit amounts, guide, unusable methods, account opening
 * info and a text field.
 */
package com.galviza.jalrevo.core.bean.cashier

import com.galviza.jalrevo.core.bean.CommonResult

import kotlin.jvm.JvmField

/**
 * Default calculation
 *
 * 支付方式计算费率响应
 */
class DefaultCalcOfPaymentMethodResp : CommonResult() {
    @JvmField
    var data: DataBean? = null

    class DataBean {
        /**
         * The out projection lets a list of any subtype of CashierPaymentMethodBean be assigned
         * here, but nothing can be added through this field.
         */
        @JvmField
        var paymentMethodList: List<out CashierPaymentMethodBean>? = null
        @JvmField
        var calculationDto: CalcOfPaymentMethodResultBean? = null
        @JvmField
        var limitAmountResp: CashierLimitAmountResp? = null
        @JvmField
        var flexiPayGuide: FlexiPayGuideBean? = null
        @JvmField
        var payUnable: List<CashierAddablePaymentMethodsBean>? = null
        @JvmField
        var openAccountInfo: CashierOpenAccountInfoRsp? = null
        @JvmField
        var detainmentContent: String? = null
    }
    class CashierOpenAccountInfoRsp {
        @JvmField
        var okcardPayInfoRes: CashierFlexiPreCreditInfoBean? = null
    }


}
