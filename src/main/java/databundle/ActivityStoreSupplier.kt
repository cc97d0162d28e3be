package databundle

import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment

/**
 * Supplies, by [kind], the host activity's view model store (0), its default creation extras (1),
 * or the fragment itself (any other kind).
 */
class ActivityStoreSupplier(
    @JvmField val fragment: DataBundleHomePageNgFragment,
    @JvmField val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // this supplier must only run while attached.
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment
        }
    }
}
