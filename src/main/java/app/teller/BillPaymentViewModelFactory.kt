/*
 * Supplies the bill payment home activity's default ViewModelProvider.Factory, reading it from the
 * activity anew on every invoke call.
 */
package app.teller

import androidx.lifecycle.ViewModelProvider

import com.galviza.jalrevo.teller.ui.activity.BillPaymentHomeActivity

/**
 * Returns the activity's default ViewModelProvider.Factory.
 */
class BillPaymentViewModelFactory(private val activity: BillPaymentHomeActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
