/*
 * Callback that makes the contact icon on the data-bundle page's mobile number input visible. The
 * caseId chosen at construction selects which private helper invoke runs, and both helpers read
 * the fragment's binding at call time and skip the update when the binding or the input layout is
 * null.
 */
package databundle;

import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment;
import com.galviza.jalrevo.teller.databinding.QtFragmentBuyBundleHomePageNgContentBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactIconShower implements Function0 {
    public final int caseId;
    public final DataBundleHomePageNgFragment fragment;

    private final void showContactIcon() {
        QtFragmentBuyBundleHomePageNgContentBinding binding = this.fragment.binding;
        if (binding != null) {
            ModelMobileWithIconInputLayout mobileInputLayout = binding.mobileInputLayout;
            if (mobileInputLayout != null) {
                mobileInputLayout.showContactIv(true, true);
            }
        }
    }

    private final void showContactIconDefault() {
        QtFragmentBuyBundleHomePageNgContentBinding binding = this.fragment.binding;
        if (binding != null) {
            ModelMobileWithIconInputLayout mobileInputLayout = binding.mobileInputLayout;
            if (mobileInputLayout != null) {
                mobileInputLayout.showContactIv(true, true);
            }
        }
    }

    @Override
    public final Object invoke() {
        // caseId 0 runs showContactIcon; every other value, such as 1 or -1, falls to
        // showContactIconDefault, and in both paths the input gets showContactIv(true, true) and
        // Unit is returned.
        switch (this.caseId) {
            case 0:
                showContactIcon();
                return Unit.INSTANCE;
            default:
                showContactIconDefault();
                return Unit.INSTANCE;
        }
    }

    public ContactIconShower(DataBundleHomePageNgFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
