/*
 * Delegated-property observer, starting from null, that reacts to the controller's balance payment
 * order in mode 0 and to amount limits in any other mode.
 */
package app.atm.ui

import kotlin.properties.ObservableProperty as ObservableFieldBase
import app.util.CommonUtils
import com.galviza.jalrevo.raldarel.bean.rsp.CreateBalancePaymentOrderResp
import com.galviza.jalrevo.raldarel.bean.rsp.GetCashierInfoResp
import kotlin.reflect.KProperty

class CashierLimitObserver<T>(
    private val controller: CashierDeskController,
    private val mode: Int,
) : ObservableFieldBase<T>(null as T) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        when (mode) {
            0 -> {
                // A non-null order starts queryCashierInfo, and assigning null does nothing.
                val bean = newValue as CreateBalancePaymentOrderResp.DataBean?
                bean?.let { controller.queryCashierInfo() }
            }
            else -> {
                val bean = newValue as GetCashierInfoResp.LimitAmountRespBean?
                controller.amountErrorMessage = null
                // The message is cleared, then set by the min check and overwritten by the max
                // check. With min 100, max 50 and an amount of 80, only the below-50 message
                // remains.
                bean?.takeIf { it.minAmount > controller.getOrderAmount() }?.let {
                    controller.amountErrorMessage = "Amount should be above " + CommonUtils.formatAmount(it.minAmount, false)
                }
                bean?.takeUnless { it.maxAmount >= controller.getOrderAmount() }?.let {
                    controller.amountErrorMessage = "Amount should be below " + CommonUtils.formatAmount(it.maxAmount, false)
                }
            }
        }
    }
}
