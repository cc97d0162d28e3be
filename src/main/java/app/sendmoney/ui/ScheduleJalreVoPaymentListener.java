/*
 * Bridges two callbacks of the schedule-transfer fragment for in-app recipients. Amount input only
 * recomputes the next button state. Picking a contact turns off isSearchEnabled, fills the search
 * view's account from the recipient phone and shows the recipient name. recipientMemberId and
 * recipientNickname are overwritten only with non-empty values, so a missing or empty value keeps
 * what the fragment already held.
 */
package app.sendmoney.ui;

import app.util.CommonUtils;

import android.text.TextUtils;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp;
import com.galviza.jalrevo.send_money.databinding.SmFragmentScheduleTransferToJalrevoBinding;
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog;
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToJalreVoFragment;
import com.galviza.jalrevo.send_money.ui.view.SearchRecipientAccountToJalreVoView;

public final class ScheduleJalreVoPaymentListener implements PpAmountEditText.OnTextInputListener, AddFromContactsDialog.OnAddFromContactsListener {
    public final ScheduleTransferPaymentToJalreVoFragment fragment;

    public ScheduleJalreVoPaymentListener(ScheduleTransferPaymentToJalreVoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void OnTextInput(String stringData) {
        ScheduleTransferPaymentToJalreVoFragment.Companion companion = ScheduleTransferPaymentToJalreVoFragment.Companion;
        fragment.updateNextButtonState();
    }

    @Override
    public void onSelected(AddFromContactListResp addFromContactListResp) {
        // Turned off first, for every selection including a null one.
        fragment.isSearchEnabled = false;

        SmFragmentScheduleTransferToJalrevoBinding binding = fragment.binding;
        if (binding != null) {
            SearchRecipientAccountToJalreVoView searchView = binding.searchView;
            if (searchView != null) {
                String phone = (addFromContactListResp != null) ? addFromContactListResp.getRecipientPhone() : null;
                // The account comes from the phone number, not an account number; a null phone
                // sets null, otherwise it goes through CommonUtils.lastTenChars.
                searchView.setAccount(phone != null ? CommonUtils.lastTenChars(phone) : null);
            }
        }


        SmFragmentScheduleTransferToJalrevoBinding nameBinding = fragment.binding;
        if (nameBinding != null) {
            SearchRecipientAccountToJalreVoView searchView = nameBinding.searchView;
            if (searchView != null) {
                String recipientName = (addFromContactListResp != null) ? addFromContactListResp.getRecipientName() : null;
                // A null name is still passed on, while the nickname below ignores it.
                searchView.showValidationResult(recipientName, null);
            }
        }

        if (addFromContactListResp != null) {
            String memberId = addFromContactListResp.getRecipientMemberId();
            if (memberId != null) {
                // e.g. "" makes TextUtils.isEmpty true, so validMemberId is null and
                // recipientMemberId keeps its earlier value.
                String validMemberId = TextUtils.isEmpty(memberId) ? null : memberId;
                if (validMemberId != null) {
                    fragment.recipientMemberId = validMemberId;
                }
            }
        }

        if (addFromContactListResp != null) {
            String recipientName = addFromContactListResp.getRecipientName();
            if (recipientName != null) {
                // Same rule: a null or empty name leaves recipientNickname unchanged.
                String validName = TextUtils.isEmpty(recipientName) ? null : recipientName;
                if (validName != null) {
                    fragment.recipientNickname = validName;
                }
            }
        }
    }
}
