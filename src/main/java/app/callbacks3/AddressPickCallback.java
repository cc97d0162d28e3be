/*
 * Kotlin one-argument callback that takes a position picked in an address picker and writes the
 * chosen item's name into the tier-3 address fragment's form fields. The constructor used fixes
 * the mode: the (fragment, list) constructor sets mode 1 and the (list, fragment) constructor sets
 * mode 0. Mode 0 fills only the city field. Mode 1 stores the position in the fragment's lgaIndex,
 * fills the street field and blanks the city field. Both return Unit and leave the views alone
 * when the fragment's binding is null.
 */
package app.callbacks3;

import com.galviza.jalrevo.account.bean.XPickerDialogItem;
import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3StepAddressBinding;
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddressPickCallback
    implements Function1 {

    public final ArrayList<XPickerDialogItem> items;
    public final UpgradeTier3StepAddressFragment fragment;

    public AddressPickCallback(
        UpgradeTier3StepAddressFragment upgradeTier3StepAddressFragment,
        ArrayList<XPickerDialogItem> list) {
        mode = 1;
        this.fragment = upgradeTier3StepAddressFragment;
        this.items = list;
    }

    @Override
    public final Object invoke(Object value) {
        ArrayList<XPickerDialogItem> list = this.items;
        UpgradeTier3StepAddressFragment upgradeTier3StepAddressFragment =
            this.fragment;
        int i = mode;
        // The argument must be an Integer position into items, or the cast throws; get also throws
        // for a position at or past the list's size.
        int index = (Integer) value;
        switch (i) {
            case 0: {
                int defaultIndex = UpgradeTier3StepAddressFragment.defaultIndex;
                // With an empty list the city field is left as it is.
                if (!list.isEmpty()) {
                    AcFragmentJalrevoLevelUpTier3StepAddressBinding binding =
                        upgradeTier3StepAddressFragment.binding;
                    if (binding != null) {
                        binding.cityForm.setEditContent(
                            list.get(index).getItemName());
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                upgradeTier3StepAddressFragment.lgaIndex = index;
                AcFragmentJalrevoLevelUpTier3StepAddressBinding binding =
                    upgradeTier3StepAddressFragment.binding;
                if (binding != null) {
                    binding.streetForm.setEditContent(
                        list.get(index).getItemName());
                }
                AcFragmentJalrevoLevelUpTier3StepAddressBinding binding2 =
                    upgradeTier3StepAddressFragment.binding;
                if (binding2 != null) {
                    // A new pick here wipes any city already entered, so the city has to be picked
                    // again afterwards.
                    binding2.cityForm.setEditContent("");
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * 0 selects the city branch of invoke. Any other value selects the street branch, and the
     * other constructor sets it to 1.
     */
    public final int mode;

    public AddressPickCallback(
        ArrayList<XPickerDialogItem> list,
        UpgradeTier3StepAddressFragment upgradeTier3StepAddressFragment) {
        mode = 0;
        this.items = list;
        this.fragment = upgradeTier3StepAddressFragment;
    }
}
