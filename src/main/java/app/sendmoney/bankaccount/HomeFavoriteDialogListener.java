/*
 * Handles the buttons of the faster-send dialog on the home favorite fragment of the bank transfer
 * home. It is built with the fragment, the tapped recipient and the member lookup. The left button
 * continues through openTransferInput on that fragment. The right button opens the JalreVo
 * personal transfer route with the captured memberId.
 */
package app.sendmoney.bankaccount;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp;
import com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFavoriteFragment;

public final /* synthetic */ class HomeFavoriteDialogListener implements FasterSendToJalreVoAccountDialog.OnButtonClickListener {
    public final /* synthetic */ TransferToBankHomeFavoriteFragment f$0;
    public final /* synthetic */ RecipientListResp.RecipientBean f$1;
    /**
     * memberId is read from this lookup without a null check when the right button is tapped.
     * extra_type 2 and existRecipient true match the other two dialog listeners.
     */
    public final /* synthetic */ BankAccountMemberInfoResp f$2;

    public /* synthetic */ HomeFavoriteDialogListener(TransferToBankHomeFavoriteFragment transferToBankHomeFavoriteFragment, RecipientListResp.RecipientBean recipientBean, BankAccountMemberInfoResp bankAccountMemberInfoResp) {
        this.f$0 = transferToBankHomeFavoriteFragment;
        this.f$1 = recipientBean;
        this.f$2 = bankAccountMemberInfoResp;
    }

    /**
     * Uses the recipient captured at creation, so a later change of selection in the list does not
     * affect this click.
     */
    @Override // com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog.OnButtonClickListener
    public final void onLeftClick() {
        this.f$0.openTransferInput(this.f$1);
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog.OnButtonClickListener
    public final void onRightClick() {
        // The right button opens personal transfer by memberId; source tag "2BANK2JALREVO_4" marks
        // this entry point, apart from the "_5" used by the beneficiary and favorite lists.
        ARouter.getInstance().build("/sm/jalrevo_personal_transfer").withString("MEMBER_ID", this.f$2.memberId).withInt("extra_type", 2).withBoolean("existRecipient", true).withString("core_order_source_type", "2BANK2JALREVO_4").navigation();
    }
}
