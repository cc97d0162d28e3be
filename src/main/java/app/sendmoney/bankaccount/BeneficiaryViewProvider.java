/*
 * Provides lazy lookups for the bank account beneficiary screen. Ids 0 to 4 find, inside the
 * fragment's rootView, the empty-state text, the side bar, the beneficiary list, the search box
 * and the bank accounts layout. Any other id builds the list adapter. rootView is read at call
 * time, so a lookup made before it is set returns null.
 */
package app.sendmoney.bankaccount;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources8.ViewIds;

import com.galviza.jalrevo.custom_view.CompatStateEditText;
import com.galviza.jalrevo.send_money.adapter.TransferRecentlyRvAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment;
import com.galviza.jalrevo.send_money.ui.view.SideBarView;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class BeneficiaryViewProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BankAccountBeneficiaryFragment f$0;

    public /* synthetic */ BeneficiaryViewProvider(BankAccountBeneficiaryFragment bankAccountBeneficiaryFragment, int i6) {
        this.$r8$classId = i6;
        this.f$0 = bankAccountBeneficiaryFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                View view = this.f$0.rootView;
                if (view != null) {
                    // findViewById also returns null when the id is absent from the layout. The
                    // cast accepts null, so callers must handle a null result either way.
                    return (TextView) view.findViewById(ViewIds.empty_tv);
                }
                return null;
            case 1:
                View view2 = this.f$0.rootView;
                if (view2 != null) {
                    return (SideBarView) view2.findViewById(ViewIds.side_bar);
                }
                return null;
            case 2:
                View view3 = this.f$0.rootView;
                if (view3 != null) {
                    return (RecyclerView) view3.findViewById(ViewIds.rv_beneficiary);
                }
                return null;
            case 3:
                View view4 = this.f$0.rootView;
                if (view4 != null) {
                    return (CompatStateEditText) view4.findViewById(ViewIds.search_et);
                }
                return null;
            case 4:
                View view5 = this.f$0.rootView;
                if (view5 != null) {
                    return (LinearLayout) view5.findViewById(ViewIds.ll_bank_accounts);
                }
                return null;
            default:
                // Builds a new adapter on every call, with the same three flags as the favorite
                // list's adapter.
                return new TransferRecentlyRvAdapter(true, false, false);
        }
    }
}
