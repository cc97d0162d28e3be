package app.callbacks3

import com.galviza.jalrevo.account.bean.XPickerDialogItem
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment

/**
 * Reports a pick of the address step's LGA or area picker; value is the wheel position in items.
 * Built with the fragment first it handles the LGA picker, with the items first the area picker.
 */
class RegionPickedCallback private constructor(
    private val fragment: UpgradeTier3StepAddressFragment,
    private val items: List<XPickerDialogItem>,
    private val pickedLga: Boolean,
) : (Int) -> Unit {

    constructor(fragment: UpgradeTier3StepAddressFragment, lgaItems: List<XPickerDialogItem>) :
        this(fragment, lgaItems, true)

    constructor(areaItems: List<XPickerDialogItem>, fragment: UpgradeTier3StepAddressFragment) :
        this(fragment, areaItems, false)

    override fun invoke(position: Int) {
        val name = items[position].getItemName()
        if (pickedLga) {
            // A new LGA clears the area chosen under the previous one; picking the same LGA keeps it.
            if (fragment.lgaIndex != position) {
                fragment.binding?.cityForm?.setEditContent("")
            }
            fragment.lgaIndex = position
            fragment.binding?.streetForm?.setEditContent(name)
        } else {
            fragment.binding?.cityForm?.setEditContent(name)
        }
    }
}
