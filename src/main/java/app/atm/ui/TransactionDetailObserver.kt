package app.atm.ui

import kotlin.properties.ObservableProperty as ObservableFieldBase
import com.galviza.jalrevo.raldarel.ui.atm.TransactionDetailPage
import kotlin.reflect.KProperty

/**
 * Any change rebinds the header, details and actions of the detail page.
 */
class TransactionDetailObserver<T>(
    private val page: TransactionDetailPage,
    private val mode: Int,
) : ObservableFieldBase<T>(null as T) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // Both modes run the same three binds.
        when (mode) {
            0 -> {
                page.getDetailViewBinder().bindHeader()
                page.getDetailViewBinder().bindDetails()
                page.getDetailViewBinder().bindActions()
            }
            else -> {
                page.getDetailViewBinder().bindHeader()
                page.getDetailViewBinder().bindDetails()
                page.getDetailViewBinder().bindActions()
            }
        }
    }
}
