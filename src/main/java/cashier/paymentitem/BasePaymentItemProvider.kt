/*
 * Shared parent for the cashier payment row providers. It keeps three lambdas that are invoked at
 * bind or click time, so each row sees the current selection, amount and listener rather than
 * values captured when it was built. Clicks are routed here for every subclass. isSelected gives
 * them one selection test.
 */
package cashier.paymentitem

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.CommonUtils

abstract class BasePaymentItemProvider(
    val getSelectPayMethod: () -> CashierPaymentMethodBean?,
    val getPayAmount: () -> Long,
    val getItemClick: () -> CashierPaymentMethodAdapter.OnPaymentMethodClickListener?,
) : BaseItemProvider<CashierPaymentMethodBean>() {

    final override fun onClick(helper: BaseViewHolder, view: View, data: CashierPaymentMethodBean, position: Int) {
        val bean: CashierPaymentMethodBean? = data
        // expired payment methods ignore clicks
        if (bean?.expiryFlag != true) {
            // With no listener set, the click is dropped.
            getItemClick.invoke()?.onPaymentMethodClick(position, bean)
        }
    }


    fun isSelected(cur: CashierPaymentMethodBean?): Boolean {
        val selected = getSelectPayMethod.invoke()
        // With no current selection the result is false. Otherwise CommonUtils.isSamePaymentMethod
        // decides the match.
        return selected?.let { CommonUtils.isSamePaymentMethod(it, cur) } == true
    }
}
