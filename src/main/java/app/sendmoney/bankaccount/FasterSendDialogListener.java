/*
 * Answers the two buttons of the faster-send dialog shown for a beneficiary. The left button
 * continues the ordinary transfer by handing the stored recipient back to the fragment. The right
 * button opens the personal transfer page for the matched member through ARouter.
 */
package app.sendmoney.bankaccount;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp;
import com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment;

public final class FasterSendDialogListener implements FasterSendToJalreVoAccountDialog.OnButtonClickListener {
    public final TransferToBankHomeBeneficiariesFragment fragment;
    /**
     * Only the right button reads this response, for its memberId.
     */
    public final BankAccountMemberInfoResp memberInfo;
    public final RecipientListResp.RecipientBean recipient;

    public FasterSendDialogListener(TransferToBankHomeBeneficiariesFragment transferToBankHomeBeneficiariesFragment, RecipientListResp.RecipientBean recipientBean, BankAccountMemberInfoResp bankAccountMemberInfoResp) {
        this.fragment = transferToBankHomeBeneficiariesFragment;
        this.recipient = recipientBean;
        this.memberInfo = bankAccountMemberInfoResp;
    }

    @Override
    public final void onLeftClick() {
        // The recipient passed at construction is used as is, so the dialog must be built for the
        // row that was tapped.
        this.fragment.openTransferInput(this.recipient);
    }

    @Override
    public final void onRightClick() {
        // Passes the member id, extra_type 2, existRecipient true and a fixed source type.
        // navigation() is called here without a context argument.
        ARouter.getInstance().build("/sm/jalrevo_personal_transfer").withString("MEMBER_ID", this.memberInfo.memberId).withInt("extra_type", 2).withBoolean("existRecipient", true).withString("core_order_source_type", "2BANK2JALREVO_4").navigation();
    }
}
