/*
 * Handles the two buttons of the cyber security levy dialog on the transfer-to-bank amount screen.
 * Cancel goes straight on to creating the transfer order with the message given at construction.
 * Confirm leaves for another screen, and the pre-order response's member info decides which one.
 */
package app.transfer.tobank;

import app.util.CommonUtils;

import androidx.core.os.BundleKt;

import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp;
import com.galviza.jalrevo.send_money.bean.resp.CreateTransferOrderBeforeResp;
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity;
import com.galviza.jalrevo.send_money.ui.dialog.CyberSecurityLevyDialog;

import app.event.EventPoster;
import kotlin.Pair;

public final class LevyDialogClickListener implements CyberSecurityLevyDialog.OnButtonClickListener {

    public final CreateTransferOrderBeforeResp orderResp;
    public final TransferToBankInputAmountActivity activity;
    public final String message;

    public LevyDialogClickListener(CreateTransferOrderBeforeResp createTransferOrderBeforeResp,
                                        TransferToBankInputAmountActivity transferToBankInputAmountActivity,
                                        String message) {
        this.orderResp = createTransferOrderBeforeResp;
        this.activity = transferToBankInputAmountActivity;
        this.message = message;
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.CyberSecurityLevyDialog.OnButtonClickListener
    public final void onCancel() {
        TransferToBankInputAmountActivity.Companion companion = TransferToBankInputAmountActivity.Companion;
        activity.createTransferOrder(message);
    }

    @Override // com.galviza.jalrevo.send_money.ui.dialog.CyberSecurityLevyDialog.OnButtonClickListener
    public final void onConfirm() {
        CreateTransferOrderBeforeResp createTransferOrderBeforeResp = orderResp;
        // Without member info the code routes to "/send/money" and returns before reading a phone
        // or member id.
        if (createTransferOrderBeforeResp.getBankAccountMemberInfo() == null) {
            EventPoster.navigate("/send/money");
            return;
        }
        Integer type = 2;
        BankAccountMemberInfoResp bankAccountMemberInfo = createTransferOrderBeforeResp.getBankAccountMemberInfo();
        // Each field re-reads the getter with its own null guard, and a null phone or member id is
        // passed on as null.
        String phone = bankAccountMemberInfo != null ? bankAccountMemberInfo.phone : null;
        String orderSourceType = activity.orderSourceType;
        Pair pair = new Pair("core_order_source_type", orderSourceType);
        BankAccountMemberInfoResp memberInfo = createTransferOrderBeforeResp.getBankAccountMemberInfo();
        String memberId = memberInfo != null ? memberInfo.memberId : null;
        // The bundle carries the activity's order source type under "core_order_source_type" and
        // the member id under "MEMBER_ID", next to the fixed "03" and type 2 arguments.
        CommonUtils.navigateToInputAmount("03", type, phone, BundleKt.bundleOf(pair, new Pair("MEMBER_ID", memberId)));
    }
}
