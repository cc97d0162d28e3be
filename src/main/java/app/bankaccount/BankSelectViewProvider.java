/*
 * Supplies views from an AddBankAccountSelectBankFragment's root view on demand, as a Function0
 * whose type code picks the view. Each invoke repeats the findViewById search on fragment.rootView
 * and casts the result, so nothing is cached here and a view can only be reached once the fragment
 * has a root view.
 */
package app.bankaccount;

import android.view.View;
import android.widget.TextView;

import app.resourceids.ViewIds;

import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddBankAccountSelectBankFragment;
import com.galviza.jalrevo.core.viewmodel.ModelBankCardItem1;
import com.galviza.jalrevo.custom_view.RoundedTextView;
import com.galviza.jalrevo.custom_view.TitleEditView;

import kotlin.jvm.functions.Function0;

public final class BankSelectViewProvider implements Function0 {

    /**
     * Picks the view: 0 is tvNext, 1 is bank_name_tv, 2 is tvAccountNoError and 3 is tvNote; any
     * other value, negative ones included, falls to itemAccountNo.
     */
    public final int type;
    public final AddBankAccountSelectBankFragment fragment;

    public BankSelectViewProvider(AddBankAccountSelectBankFragment addBankAccountSelectBankFragment, int i) {
        this.type = i;
        this.fragment = addBankAccountSelectBankFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch returns null while fragment.rootView is null. A cast throws
        // ClassCastException if the view found under that id is of another class, and a null from
        // findViewById for an absent id passes through as null.
        switch (this.type) {
            case 0:
                int i = AddBankAccountSelectBankFragment.DEFAULT_FLAG;
                View view = this.fragment.rootView;
                if (view != null) {
                    return (RoundedTextView) view.findViewById(ViewIds.tvNext);
                }
                return null;
            case 1:
                int i2 = AddBankAccountSelectBankFragment.DEFAULT_FLAG;
                View view2 = this.fragment.rootView;
                if (view2 != null) {
                    // The bank_name_tv view is handed back typed as ModelBankCardItem1 rather than
                    // as a TextView.
                    return (ModelBankCardItem1) view2.findViewById(ViewIds.bank_name_tv);
                }
                return null;
            case 2:
                int i3 = AddBankAccountSelectBankFragment.DEFAULT_FLAG;
                View view3 = this.fragment.rootView;
                if (view3 != null) {
                    return (TextView) view3.findViewById(ViewIds.tvAccountNoError);
                }
                return null;
            case 3:
                int i4 = AddBankAccountSelectBankFragment.DEFAULT_FLAG;
                View view4 = this.fragment.rootView;
                if (view4 != null) {
                    return (TextView) view4.findViewById(ViewIds.tvNote);
                }
                return null;
            default:
                int i5 = AddBankAccountSelectBankFragment.DEFAULT_FLAG;
                View view5 = this.fragment.rootView;
                if (view5 != null) {
                    return (TitleEditView) view5.findViewById(ViewIds.itemAccountNo);
                }
                return null;
        }
    }
}
