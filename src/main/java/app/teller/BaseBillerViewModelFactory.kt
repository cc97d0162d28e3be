/*
 * Supplies the biller activity's default ViewModelProvider.Factory, reading it from the activity
 * again each time it is invoked.
 */
package app.teller

import androidx.lifecycle.ViewModelProvider

import com.galviza.jalrevo.teller.ui.activity.BaseBillerActivity

/**
 * Returns the activity's default ViewModelProvider.Factory.
 */
class BaseBillerViewModelFactory(private val activity: BaseBillerActivity<*, *>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
