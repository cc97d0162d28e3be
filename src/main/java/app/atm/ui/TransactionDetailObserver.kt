/*
 * Delegated-property observer that refreshes a TransactionDetailPage's state holder after each
 * assignment, including null and repeated values, because Kotlin's ObservableProperty calls
 * afterChange on every set.
 */
package app.atm.ui

import kotlin.properties.ObservableProperty as ObservableFieldBase
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage
import kotlin.reflect.KProperty

class TransactionDetailObserver<T>(
    private val page: TransactionDetailPage,
    private val mode: Int,
) : ObservableFieldBase<T>(null as T) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // Both modes run the same three binds: status header, detail rows, customer service.
        when (mode) {
            0 -> {
                page.getStateHolder().bindStatus()
                page.getStateHolder().renderRows()
                page.getStateHolder().bindCustomerService()
            }
            else -> {
                page.getStateHolder().bindStatus()
                page.getStateHolder().renderRows()
                page.getStateHolder().bindCustomerService()
            }
        }
    }
}
