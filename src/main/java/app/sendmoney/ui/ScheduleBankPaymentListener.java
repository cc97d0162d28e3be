/*
 * Bridges two callbacks of the schedule-transfer-to-bank fragment. Typing in the amount field only
 * recomputes the next button state. Picking a saved contact clears shouldVerify, stores and shows
 * a BankInfo when the contact has a non-empty bank code, then sets the account field and recipient
 * name, and writes contactName and payeeMemberId. A null contact skips the bank step but still
 * clears the account, name, contactName and payeeMemberId.
 */
package app.sendmoney.ui;

import app.util.CommonUtils;

import android.text.TextUtils;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp;
import com.galviza.jalrevo.send_money.databinding.SmFragmentScheduleTransferToBankBinding;
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog;
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment;
import com.galviza.jalrevo.send_money.ui.view.SearchRecipientAccountToBankView;

public final class ScheduleBankPaymentListener implements PpAmountEditText.OnTextInputListener, AddFromContactsDialog.OnAddFromContactsListener {
    public final ScheduleTransferPaymentToBankFragment fragment;

    public ScheduleBankPaymentListener(ScheduleTransferPaymentToBankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnTextInput(String str) {
        ScheduleTransferPaymentToBankFragment.Companion companion = ScheduleTransferPaymentToBankFragment.Companion;
        fragment.updateNextButtonState();
    }

    @Override
    public void onSelected(AddFromContactListResp addFromContactListResp) {
        // Cleared before any check, so it is false even for a null contact.
        fragment.shouldVerify = false;
        if (addFromContactListResp != null) {
            String recipientBankCode = addFromContactListResp.getRecipientBankCode();
            if (recipientBankCode != null &&
                    (TextUtils.isEmpty(recipientBankCode) ? null : recipientBankCode) != null) {
                BankInfo bank = new BankInfo();
                bank.bankCode = addFromContactListResp.getRecipientBankCode();
                bank.bankName = addFromContactListResp.getRecipientBankName();
                bank.bankUrl = addFromContactListResp.getRecipientHeadImage();
                Integer accountType = addFromContactListResp.getAccountType();
                // A contact with no account type gets 2 stored.
                bank.accountType = accountType != null ? accountType.intValue() : 2;

                // selectedBank is set even when the binding or search view is null and the bank
                // cannot be shown.
                fragment.selectedBank = bank;

                SmFragmentScheduleTransferToBankBinding binding = fragment.binding;
                if (binding != null) {
                    SearchRecipientAccountToBankView searchView = binding.searchView;
                    if (searchView != null) {
                        searchView.showSelectedBank(bank);
                    }
                }
            }
        }

        SmFragmentScheduleTransferToBankBinding binding = fragment.binding;
        if (binding != null) {
            SearchRecipientAccountToBankView searchView = binding.searchView;
            if (searchView != null) {
                String accountNum = (addFromContactListResp != null) ?
                        addFromContactListResp.getRecipientAccountNumber() : null;
                // A null account number sets null; otherwise the number goes through
                // CommonUtils.lastTenChars first.
                searchView.setAccount(accountNum != null ?
                        CommonUtils.lastTenChars(accountNum) : null);
            }
        }

        SmFragmentScheduleTransferToBankBinding nameBinding = fragment.binding;
        if (nameBinding != null) {
            SearchRecipientAccountToBankView searchView = nameBinding.searchView;
            if (searchView != null) {
                // The second argument is always null here.
                searchView.showValidationResult(
                        (addFromContactListResp != null) ? addFromContactListResp.getRecipientName() : null, null);
            }
        }

        // Unlike selectedBank, these two fields are overwritten even with null, so a null contact
        // or missing value clears them.
        fragment.contactName = (addFromContactListResp != null) ?
                addFromContactListResp.getRecipientName() : null;

        fragment.payeeMemberId = (addFromContactListResp != null) ?
                addFromContactListResp.getRecipientMemberId() : null;
    }
}
