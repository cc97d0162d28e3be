/*
 * Provides lazy values for the bank account favorite fragment. Id 0 looks up the RecyclerView in
 * rootView and gives null until rootView is set. Any other id builds a new
 * TransferRecentlyRvAdapter on each call.
 */
package app.sendmoney.bankaccount;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.send_money.adapter.TransferRecentlyRvAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class FavoriteListProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BankAccountFavoriteFragment f$0;

    public /* synthetic */ FavoriteListProvider(BankAccountFavoriteFragment bankAccountFavoriteFragment, int i6) {
        this.$r8$classId = i6;
        this.f$0 = bankAccountFavoriteFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                View view = this.f$0.rootView;
                if (view != null) {
                    return (RecyclerView) view.findViewById(ViewIds.recyclerView);
                }
                return null;
            default:
                // Uses the same constructor flags as the beneficiary screen's adapter.
                return new TransferRecentlyRvAdapter(true, false, false);
        }
    }
}
