package app.databundle.click

import com.galviza.jalrevo.databundle.ui.activity.BuyBundleHomePageActivity

/**
 * Supplies a ViewModel dependency of the activity. Mode selects which one:
 *   mode 0 → activity.viewModelStore
 *   other  → activity.defaultViewModelCreationExtras
 */
class ViewModelDependencyProvider(
    private val activity: BuyBundleHomePageActivity,
    private val mode: Int
) : () -> Any {

    /**
     * Returns Any, so callers must cast to the store or extras type that matches mode.
     */
    override fun invoke(): Any = when (mode) {
        0    -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
