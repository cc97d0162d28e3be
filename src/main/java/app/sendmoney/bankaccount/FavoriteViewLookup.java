/*
 * Lazily supplies views for the favorite fragment as a Kotlin Function0. Kind 0 finds the recycler
 * view in the fragment's root view, and any other kind creates a list adapter.
 */
package app.sendmoney.bankaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.send_money.adapter.TransferRecentlyRvAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFavoriteFragment;

import kotlin.jvm.functions.Function0;

public final class FavoriteViewLookup implements Function0 {
    public final int kind;
    public final TransferToBankHomeFavoriteFragment fragment;

    public FavoriteViewLookup(TransferToBankHomeFavoriteFragment transferToBankHomeFavoriteFragment, int kind) {
        this.kind = kind;
        this.fragment = transferToBankHomeFavoriteFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                View rootView = this.fragment.rootView;
                // Null while the fragment has no root view. Unlike the beneficiaries lookup, the
                // adapter below passes false for all three flags.
                return rootView != null ? (RecyclerView) rootView.findViewById(ViewIds.recyclerView) : null;
            }
            default:
                // Each call builds a new adapter with the default flags; the fragment fills its list.
                return new TransferRecentlyRvAdapter(false, false, false);
        }
    }
}
