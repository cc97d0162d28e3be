package app.cashier.payment

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Where a pay result coming back to the cashier is handed on (CoreCashierViewModel.PayParams
 * .resultHolder): onResult receives the payment's data and the result, success or failure.
 */
class PayResultHolder(
    var payData: Any? = null,
    var onResult: ((Any?, CommonResult) -> Unit)? = null
)
