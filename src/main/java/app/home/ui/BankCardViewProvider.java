/*
 * Returns one view from a BankCardFragment's root view, chosen by the type fixed at construction.
 * It implements Kotlin's no-argument function, so it can be passed to code that expects a
 * Function0. Each call looks the view up again, and the call returns null while the fragment has
 * no root view.
 */
package app.home.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.resources12.ViewIds;

import com.mikepenz.iconics.view.IconicsTextView;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.ui.fragment.BankCardFragment;

import kotlin.jvm.functions.Function0;

public final class BankCardViewProvider implements Function0 {
    public final int type;
    public final BankCardFragment fragment;

    public BankCardViewProvider(BankCardFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View rootView;
        int defaultValue;
        BaseFragment fragment = this.fragment;
        // Type 0 gives the container FrameLayout, 1 the card list Group, and 2 the add-card text
        // view. Any other value gives the bank card RecyclerView.
        switch (this.type) {
            case 0:
                defaultValue = BankCardFragment.DEFAULT_VALUE;
                rootView = fragment.rootView;
                // A null rootView makes every branch return null instead of failing on the lookup,
                // so callers must handle a null result.
                if (rootView != null) {
                    return (FrameLayout) rootView.findViewById(ViewIds.fl_container);
                }
                return null;
            case 1:
                defaultValue = BankCardFragment.DEFAULT_VALUE;
                rootView = fragment.rootView;
                if (rootView != null) {
                    return (Group) rootView.findViewById(ViewIds.g_card_list);
                }
                return null;
            case 2:
                defaultValue = BankCardFragment.DEFAULT_VALUE;
                rootView = fragment.rootView;
                if (rootView != null) {
                    return (IconicsTextView) rootView.findViewById(ViewIds.iv_add_card);
                }
                return null;
            default:
                defaultValue = BankCardFragment.DEFAULT_VALUE;
                rootView = fragment.rootView;
                if (rootView != null) {
                    return (RecyclerView) rootView.findViewById(ViewIds.rv_bank_card);
                }
                return null;
        }
    }
}
