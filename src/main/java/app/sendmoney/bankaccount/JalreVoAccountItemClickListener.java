/*
 * Fills the account field of the add-account fragment when a suggestion is tapped. The tapped
 * position is looked up in the adapter's filtered list and cast to a match response. Its account
 * is then written to the field through setTextAndSelection. Kind 0 strips spaces first, and any
 * other kind writes the account unchanged.
 */
package app.sendmoney.bankaccount;

import android.view.View;
import android.widget.AdapterView;

import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.send_money.bean.resp.MatchJalreVoRecipientsResp;
import com.galviza.jalrevo.send_money.databinding.SmFragmentAddJalrevoAccountBinding;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment;

public final class JalreVoAccountItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final TransferToBankHomeAddJalreVoAccountFragment fragment;

    public JalreVoAccountItemClickListener(TransferToBankHomeAddJalreVoAccountFragment transferToBankHomeAddJalreVoAccountFragment, int kind) {
        this.kind = kind;
        this.fragment = transferToBankHomeAddJalreVoAccountFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        TransferToBankHomeAddJalreVoAccountFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                Object state = TransferToBankHomeAddJalreVoAccountFragment.Companion;
                // position indexes filteredItems, the list the dropdown currently shows, not
                // sourceItems. Reading the source list would pick a different entry once the
                // suggestions have been filtered.
                MatchJalreVoRecipientsResp resp = (MatchJalreVoRecipientsResp) fragment.getAdapter().filteredItems.get(position);
                SmFragmentAddJalrevoAccountBinding binding = fragment.binding;
                // For example, an account "123 456 7890" is written as "1234567890". The false
                // argument makes the replacement case-sensitive. Without a binding nothing is
                // written.
                if (binding != null) {
                    // account is shown without spaces
                    CommonViewExtKt.setTextAndSelection(binding.accountEt, kotlin.text.StringsKt.replace(resp.getAccount(), " ", "", false));
                }
                return;
            }
            default: {
                Object state = TransferToBankHomeAddJalreVoAccountFragment.Companion;
                MatchJalreVoRecipientsResp resp = (MatchJalreVoRecipientsResp) fragment.getAdapter().filteredItems.get(position);
                SmFragmentAddJalrevoAccountBinding binding = fragment.binding;
                if (binding != null) {
                    // Writes the account exactly as the response holds it, spaces included.
                    CommonViewExtKt.setTextAndSelection(binding.accountEt, resp.getAccount());
                }
                return;
            }
        }
    }
}
