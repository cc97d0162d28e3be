/*
 * Handles the actions in a beneficiary's Balloon popup on the JalreVo contact list, and every
 * branch first dismisses the popup. Id 0 passes the recipient's relation id and the inverse of its
 * favorite flag to queryLocalContactsList on the view model. Any other id opens a confirmation
 * dialog. That dialog's positive button hands the fragment and recipient to a
 * DispatchingClickListener with id 11.
 */
package app.sendmoney.bankaccount;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog3.Builder;
import app.dialog3.MessageDialog;
import app.resources9.ResourceIds;
import app.clicklisteners.DispatchingClickListener;

import com.skydoves.balloon.Balloon;
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment;
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel;

public final /* synthetic */ class BeneficiaryActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Balloon f$0;
    public final /* synthetic */ BankAccountJalreVoContactFragment f$1;
    public final /* synthetic */ RecipientBeanV2 f$2;

    public /* synthetic */ BeneficiaryActionClickListener(Balloon balloon, BankAccountJalreVoContactFragment bankAccountJalreVoContactFragment, RecipientBeanV2 recipientBeanV2, int i6) {
        this.$r8$classId = i6;
        this.f$0 = balloon;
        this.f$1 = bankAccountJalreVoContactFragment;
        this.f$2 = recipientBeanV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.dismiss();
                BankAccountJalreVoContactFragment bankAccountJalreVoContactFragment = this.f$1;
                RecipientBeanV2 recipientBeanV2 = this.f$2;
                TransferToJalreVoContactViewModel transferToJalreVoContactViewModel = bankAccountJalreVoContactFragment.viewModel;
                // With no view model, the popup still closes but nothing else happens.
                if (transferToJalreVoContactViewModel != null) {
                    Boolean favorite = recipientBeanV2.getFavorite();
                    // A null favorite counts as false, so the call receives true. Otherwise true
                    // becomes false and false becomes true.
                    transferToJalreVoContactViewModel.queryLocalContactsList(recipientBeanV2.getRelationId(), !(favorite != null ? favorite.booleanValue() : false));
                    return;
                }
                return;
            default:
                this.f$0.dismiss();
                BankAccountJalreVoContactFragment bankAccountJalreVoContactFragment2 = this.f$1;
                RecipientBeanV2 recipientBeanV22 = this.f$2;
                Fragment fragment = bankAccountJalreVoContactFragment2;
                Builder builder = new Builder(bankAccountJalreVoContactFragment2.getContext());
                builder.title = MessageDialog.trimText("Delete the Beneficiray?");
                builder.message = "Deleted will no longer show up in beneficiaries";
                // The cancel button gets no listener. The delete button's handler is chosen by id
                // 11 and receives the fragment and recipient captured in this listener.
                builder.setNegativeButton(ResourceIds.core_cancel, null);
                builder.setPositiveButton(ResourceIds.core_delete, new DispatchingClickListener(11, fragment, recipientBeanV22));
                builder.show();
                return;
        }
    }
}
