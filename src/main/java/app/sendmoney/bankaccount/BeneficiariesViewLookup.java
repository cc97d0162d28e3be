/*
 * Lazily supplies views for the beneficiaries fragment as a Kotlin Function0. Kind 0 finds the
 * recycler view in the fragment's root view, and any other kind creates a list adapter.
 */
package app.sendmoney.bankaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.send_money.adapter.TransferRecentlyRvAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment;

import kotlin.jvm.functions.Function0;

public final class BeneficiariesViewLookup implements Function0 {
    public final int kind;
    public final TransferToBankHomeBeneficiariesFragment fragment;
    public BeneficiariesViewLookup(TransferToBankHomeBeneficiariesFragment transferToBankHomeBeneficiariesFragment, int kind) {
        this.kind = kind;
        this.fragment = transferToBankHomeBeneficiariesFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                View rootView = this.fragment.rootView;
                // Returns null while the fragment has no root view, so callers must handle a
                // missing list. The cast assumes the id names a RecyclerView.
                return rootView != null ? (RecyclerView) rootView.findViewById(ViewIds.recyclerView) : null;
            }
            default:
                // Each call builds a new adapter that shows the last transfer time; the fragment fills
                // its list.
                return new TransferRecentlyRvAdapter(false, true, false);
        }
    }

}
