package app.teller

import com.galviza.jalrevo.teller.ui.activity.BillPaymentHomeActivity

/**
 * Returns the activity's ViewModelStore (kind 0) or its default creation extras.
 */
class BillPaymentViewModelSource(private val activity: BillPaymentHomeActivity, private val kind: Int) : Function0<Any> {
    /**
     * The result is typed Any, and its real type depends on kind.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
