/*
 * Handles the buttons of the faster-send dialog opened from the bank account beneficiary list. It
 * keeps the fragment, the chosen recipient and a member info lookup from creation time. The left
 * button continues to amount input for that recipient inside the fragment. The right button routes
 * to the JalreVo personal transfer screen instead.
 */
package app.sendmoney.bankaccount;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp;
import com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment;

public final /* synthetic */ class BeneficiaryDialogListener implements FasterSendToJalreVoAccountDialog.OnButtonClickListener {
    public final /* synthetic */ BankAccountBeneficiaryFragment f$0;
    public final /* synthetic */ RecipientListResp.RecipientBean f$1;
    /**
     * onRightClick reads memberId from this lookup without a null check, so the lookup must not be
     * null when the right button is tapped.
     */
    public final /* synthetic */ BankAccountMemberInfoResp f$2;

    public /* synthetic */ BeneficiaryDialogListener(BankAccountBeneficiaryFragment bankAccountBeneficiaryFragment, RecipientListResp.RecipientBean recipientBean, BankAccountMemberInfoResp bankAccountMemberInfoResp) {
        this.f$0 = bankAccountBeneficiaryFragment;
        this.f$1 = recipientBean;
        this.f$2 = bankAccountMemberInfoResp;
    }

    /**
     * Continues inside this fragment with the recipient captured at creation; only the right
     * button reads the member info.
     */
    @Override // com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog.OnButtonClickListener
    public final void onLeftClick() {
        this.f$0.startAmountInput(this.f$1);
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog.OnButtonClickListener
    public final void onRightClick() {
        // The right button opens personal transfer by memberId with source tag "2BANK2JALREVO_5",
        // the same tag the favorite list uses; extra_type 2 and existRecipient true are passed as
        // given.
        ARouter.getInstance().build("/sm/jalrevo_personal_transfer").withString("MEMBER_ID", this.f$2.memberId).withInt("extra_type", 2).withBoolean("existRecipient", true).withString("core_order_source_type", "2BANK2JALREVO_5").navigation();
    }
}
