/*
 * Holds a payment method, whether to show loading, and an optional callback that receives that
 * method and a possibly null result.
 */
package app.cashier.payment

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean

data class ManualCalcOfPaymentMethodParam(
    val paymentMethod: CashierPaymentMethodBean,
    val showLoading: Boolean,
    val onManualCalcResultCallback: ((CashierPaymentMethodBean, CommonResult?) -> Unit)?,
)
