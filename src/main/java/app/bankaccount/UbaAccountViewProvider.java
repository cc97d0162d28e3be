/*
 * Supplies views from an AddUbaBankAccountFragment's root view on demand, as a Function0 whose
 * type code picks the view to look up. Each invoke searches fragment.rootView again and returns
 * null while that root view is null.
 */
package app.bankaccount;

import android.view.View;

import app.resourceids.ViewIds;

import com.galviza.jalrevo.core.ui.fragment.bankaccount.AddUbaBankAccountFragment;
import com.galviza.jalrevo.custom_view.TitleEditView;

import kotlin.jvm.functions.Function0;

public final class UbaAccountViewProvider implements Function0 {

    /**
     * 0 returns tvNext, 1 returns itemBVN, and any other value returns itemBirth.
     */
    public final int type;
    public final AddUbaBankAccountFragment fragment;

    public UbaAccountViewProvider(AddUbaBankAccountFragment addUbaBankAccountFragment, int i) {
        this.type = i;
        this.fragment = addUbaBankAccountFragment;
    }

    @Override
    // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                AddUbaBankAccountFragment.Companion companion = AddUbaBankAccountFragment.Companion;
                View view = this.fragment.rootView;
                if (view != null) {
                    // Unlike the other branches, tvNext is returned uncast, as a plain View.
                    return view.findViewById(ViewIds.tvNext);
                }
                return null;
            case 1:
                AddUbaBankAccountFragment.Companion companion2 = AddUbaBankAccountFragment.Companion;
                View view2 = this.fragment.rootView;
                if (view2 != null) {
                    // The cast throws ClassCastException if the view under this id is not a
                    // TitleEditView.
                    return (TitleEditView) view2.findViewById(ViewIds.itemBVN);
                }
                return null;
            default:
                AddUbaBankAccountFragment.Companion companion3 = AddUbaBankAccountFragment.Companion;
                View view3 = this.fragment.rootView;
                if (view3 != null) {
                    return (TitleEditView) view3.findViewById(ViewIds.itemBirth);
                }
                return null;
        }
    }
}
