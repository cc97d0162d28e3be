/*
 * Supplies values on demand for the home fragment as a no-argument function, choosing what to
 * build from the type fixed at construction. The return type is Any, so callers must cast the
 * result to whatever their type yields.
 */
package jalrevo.send_money.callbacks

import androidx.lifecycle.ViewModelProvider
import app.resources8.StringResources
import app.resources9.ResourceIds
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoHomeSearchViewModel

// Type 0 yields the tab titles, any other type the activity-scoped search view model.
class HomeLazyProvider(val fragment: TransferToJalreVoHomeFragment, val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> listOf(
                fragment.getString(StringResources.sm_recent),
                fragment.getString(ResourceIds.core_favorites)
            )
            else -> {
                val requireActivity = fragment.requireActivity()
                // With the activity as owner, every caller in that activity gets the same search
                // view model instance.
                ViewModelProvider(requireActivity).get(TransferToJalreVoHomeSearchViewModel::class.java)
            }
        }
    }
}
