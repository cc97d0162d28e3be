/*
 * Handles taps on account suggestions in two fragments. Kind 0 reads the tapped bank match from
 * the add-bank fragment's suggestion adapter and copies its bank code, name, head image and
 * account type into a new BankInfo. It selects that bank on the fragment, then writes the account
 * into the field and logs it. Any other kind reads a match from the search fragment's account
 * adapter and only writes the account. Positions index the adapters' filtered lists, and a missing
 * binding skips only the text update.
 */
package app.sendmoney.bankaccount;

import android.view.View;
import android.widget.AdapterView;

import app.text.UtilHelpers;

import logging.Logger2;

import com.galviza.jalrevo.core.base.BaseMvvmVBFragment;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.send_money.bean.resp.MatchBankRecipientsResp;
import com.galviza.jalrevo.send_money.bean.resp.MatchJalreVoRecipientsResp;
import com.galviza.jalrevo.send_money.databinding.SmFragmentAddBankAccountBinding;
import com.galviza.jalrevo.send_money.databinding.SmFragmentJalrevoHomeSearchBinding;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeSearchFragment;

/**
 * Kind 0 expects a TransferToBankHomeAddBankAccountFragment and any other kind a
 * TransferToJalreVoHomeSearchFragment. Any other fragment fails the cast with ClassCastException.
 */
public final class RecipientItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    /**
     * Stored as the common base type, and each branch casts it to the fragment its kind expects.
     */
    public final BaseMvvmVBFragment fragment;

    public RecipientItemClickListener(BaseMvvmVBFragment baseMvvmVBFragment, int kind) {
        this.kind = kind;
        this.fragment = baseMvvmVBFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        BaseMvvmVBFragment baseMvvmVBFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Object state = TransferToBankHomeAddBankAccountFragment.Companion;
                TransferToBankHomeAddBankAccountFragment fragment = (TransferToBankHomeAddBankAccountFragment) baseMvvmVBFragment;
                MatchBankRecipientsResp resp = (MatchBankRecipientsResp) fragment.getSuggestionAdapter().filteredItems.get(position);
                // A new BankInfo is built on every tap, and any field this branch does not set
                // stays as the new object has it.
                BankInfo info = new BankInfo();
                info.bankCode = resp.getRecipientBankCode();
                info.bankName = resp.getRecipientBankName();
                info.bankUrl = resp.getRecipientHeadImage();
                info.accountType = resp.getAccountType();
                // The bank is selected before the account text is written, so the fragment already
                // holds the chosen bank when the field changes.
                fragment.selectBank(info);
                SmFragmentAddBankAccountBinding binding = fragment.binding;
                if (binding != null) {
                    CommonViewExtKt.setTextAndSelection(binding.accountEt, resp.getAccount());
                }
                // Logs at level 3 under tag AddBankAccountFragment with "OnItemClick= " followed
                // by the account. This runs even when the binding is null.
                Logger2.log("AddBankAccountFragment", 3, UtilHelpers.concatTwoStrings("OnItemClick= ", resp.getAccount()));
                return;
            }
            default: {
                // No bank is selected on this path; only the account text changes.
                TransferToJalreVoHomeSearchFragment fragment = (TransferToJalreVoHomeSearchFragment) baseMvvmVBFragment;
                MatchJalreVoRecipientsResp resp = (MatchJalreVoRecipientsResp) fragment.getAccountAdapter().filteredItems.get(position);
                SmFragmentJalrevoHomeSearchBinding binding = fragment.binding;
                if (binding != null) {
                    CommonViewExtKt.setTextAndSelection(binding.accountEt, resp.getAccount());
                }
                return;
            }
        }
    }
}
