/*
 * Serves as a single-argument callback for the tier-3 address fragment, interpreting its argument
 * by an action code. Code 0 styles an IconicsDrawable for the address icons. Every other code
 * treats the argument as a picked state position and updates the fragment's state and dependent
 * fields.
 */
package app.callbacks3

import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.backgroundColor
import com.mikepenz.iconics.utils.color
import com.mikepenz.iconics.utils.roundedCornersDp
import com.mikepenz.iconics.utils.sizeDp
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.colorInt

class AddressInvokeListener(
    private val fragment: UpgradeTier3StepAddressFragment,
    private val action: Int,
) : Function1<Any?, Unit> {

    companion object {
        private const val ACTION_DECORATE_ADDRESS_ICONS = 0
    }

    override fun invoke(value: Any?) {
        when (action) {
            ACTION_DECORATE_ADDRESS_ICONS -> {
                // The cast throws ClassCastException unless the value is an IconicsDrawable.
                val icon = value as IconicsDrawable
                // -1 as an ARGB int is opaque white, and the corner radius equals the 24dp size.
                icon.color = IconicsColor.colorInt(-1)
                icon.sizeDp = 24
                icon.roundedCornersDp = 24
                icon.backgroundColor =
                    IconicsColor.colorInt(colorInt(ColorIds.transparent_70, fragment.requireContext()))
            }
            else -> {
                // The value must be an Int that indexes both countryRegions and stateNames.
                val targetIdx = value as Int
                // Picking a different state resets lgaIndex to 0 and empties the LGA and area
                // fields. For example, going from stateIndex 2 to 5 clears them, while re-picking
                // 2 keeps them.
                if (fragment.stateIndex != targetIdx) {
                    fragment.lgaIndex = 0
                    fragment.binding?.streetForm?.setEditContent("")
                    fragment.binding?.cityForm?.setEditContent("")
                }
                fragment.stateIndex = targetIdx
                // This list feeds the area picker in AddressClickListener; it becomes null when
                // countryRegions is null.
                fragment.lgaRegions =
                    fragment.countryRegions?.get(targetIdx)?.children
                // stateNames is read at the same index as countryRegions, so both lists must share
                // one order.
                fragment.binding?.stateForm?.setEditContent(
                    fragment.stateNames[fragment.stateIndex],
                )
            }
        }
    }
}
