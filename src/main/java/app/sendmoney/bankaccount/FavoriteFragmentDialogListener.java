/*
 * Handles the buttons of the faster-send dialog on the bank account favorite list. It holds the
 * fragment, the chosen recipient and the member lookup from when it was created. The left button
 * keeps the transfer in this fragment through openTransferInput. The right button routes to the
 * JalreVo personal transfer screen.
 */
package app.sendmoney.bankaccount;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp;
import com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment;

public final /* synthetic */ class FavoriteFragmentDialogListener implements FasterSendToJalreVoAccountDialog.OnButtonClickListener {
    public final /* synthetic */ BankAccountFavoriteFragment f$0;
    public final /* synthetic */ RecipientListResp.RecipientBean f$1;
    /**
     * onRightClick reads this lookup without a null check, so it must not be null when the right
     * button is tapped.
     */
    public final /* synthetic */ BankAccountMemberInfoResp f$2;

    public /* synthetic */ FavoriteFragmentDialogListener(BankAccountFavoriteFragment bankAccountFavoriteFragment, RecipientListResp.RecipientBean recipientBean, BankAccountMemberInfoResp bankAccountMemberInfoResp) {
        this.f$0 = bankAccountFavoriteFragment;
        this.f$1 = recipientBean;
        this.f$2 = bankAccountMemberInfoResp;
    }

    /**
     * Makes the same openTransferInput call as the home favorite listener, using the recipient
     * captured at creation rather than any later selection.
     */
    @Override // com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog.OnButtonClickListener
    public final void onLeftClick() {
        this.f$0.openTransferInput(this.f$1);
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog.OnButtonClickListener
    public final void onRightClick() {
        // Uses source tag "2BANK2JALREVO_5", like the beneficiary listener and unlike the "_4" of
        // the home favorite listener. memberId comes from the lookup captured at creation.
        ARouter.getInstance().build("/sm/jalrevo_personal_transfer").withString("MEMBER_ID", this.f$2.memberId).withInt("extra_type", 2).withBoolean("existRecipient", true).withString("core_order_source_type", "2BANK2JALREVO_5").navigation();
    }
}
