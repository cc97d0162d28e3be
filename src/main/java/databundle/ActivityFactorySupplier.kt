/*
 * Returns the hosting activity's default view model factory each time it is called.
 */
package databundle

import androidx.lifecycle.ViewModelProvider
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment

/** Supplies the host activity's default view model factory. */
class ActivityFactorySupplier(
    @JvmField val fragment: DataBundleHomePageNgFragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached to an activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
