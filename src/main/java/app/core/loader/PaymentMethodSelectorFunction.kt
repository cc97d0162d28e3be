package app.core.loader

import com.galviza.jalrevo.core.adapter.CashierPreviewPaymentMethodAdapter
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean

class PaymentMethodSelectorFunction(adapter: CashierPreviewPaymentMethodAdapter, type: Int) : (CashierPaymentMethodBean) -> Boolean{

    private val type: Int
    private val adapter: CashierPreviewPaymentMethodAdapter

    /**
     * The constructor values are copied into private fields, so each predicate keeps the adapter
     * and type it was built with.
     */
    init {
        this.type = type
        this.adapter = adapter
    }

    // Every type delegates to the same adapter check
    override operator fun invoke(item: CashierPaymentMethodBean): Boolean =
        when (type) {
            0 -> adapter.isSameType(item)
            1 -> adapter.isSameType(item)
            else -> adapter.isSameType(item)
        }
}
