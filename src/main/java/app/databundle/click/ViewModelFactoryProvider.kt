/*
 * Reads the activity's defaultViewModelProviderFactory at each invocation instead of storing it,
 * so the result reflects the activity at call time.
 */
package app.databundle.click

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.databundle.ui.activity.BuyBundleHomePageActivity

/**
 * Supplies the activity's default ViewModel factory.
 */
class ViewModelFactoryProvider(
    private val activity: BuyBundleHomePageActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
