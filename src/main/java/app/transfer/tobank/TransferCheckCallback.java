/*
 * Receives a Boolean check result for the transfer-to-bank amount screen and, when it is true,
 * continues to the levy check and order creation. The levy guide comes from the activity's current
 * bank channel info, and the account name comes from the payment info bean given at construction.
 * Both switch branches run the same steps, so the index does not change the outcome.
 */
package app.transfer.tobank;

import com.galviza.jalrevo.core.callback.ResultCallback;
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp;
import com.galviza.jalrevo.send_money.bean.resp.CreateTransferOrderBeforeResp;
import com.galviza.jalrevo.send_money.bean.resp.TransferBankChannelInfoResp;
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity;

public final class TransferCheckCallback implements ResultCallback<Boolean> {

    public final int index;
    public final TransferToBankInputAmountActivity activity;
    public final VerifyPaymentInfoRsp.DataBean bean;

    public TransferCheckCallback(TransferToBankInputAmountActivity transferToBankInputAmountActivity,
                                     VerifyPaymentInfoRsp.DataBean dataBean, int i) {
        this.index = i;
        this.activity = transferToBankInputAmountActivity;
        this.bean = dataBean;
    }

    @Override // com.galviza.jalrevo.core.callback.ResultCallback
    public final void onComplete(Boolean result) {
        VerifyPaymentInfoRsp.DataBean dataBean = bean;
        TransferToBankInputAmountActivity transferToBankInputAmountActivity = activity;
        int i = index;
        Boolean bool = result;
        switch (i) {
            case 0: {
                TransferToBankInputAmountActivity.Companion companion = TransferToBankInputAmountActivity.Companion;
                // A false result ends the callback without any action, and a null result would
                // throw on unboxing here.
                if (bool.booleanValue()) {
                    TransferBankChannelInfoResp channelInfo = transferToBankInputAmountActivity.bankChannelInfo;
                    // The channel info is read when the callback fires, not when it was built, and
                    // missing channel info passes a null guide on.
                    CreateTransferOrderBeforeResp csLevyFeeGuide = channelInfo != null ? channelInfo.getCsLevyFeeGuide() : null;
                    // The name falls back to an empty string when either the bean or its account
                    // name is null, so checkLevyAndCreateOrder never receives null for it.
                    String name = "";
                    if (dataBean != null) {
                        String accountName = dataBean.accountName;
                        if (accountName != null) {
                            name = accountName;
                        }
                    }
                    transferToBankInputAmountActivity.checkLevyAndCreateOrder(csLevyFeeGuide, name);
                    return;
                }
                return;
            }
            default: {
                TransferToBankInputAmountActivity.Companion companion = TransferToBankInputAmountActivity.Companion;
                // Same steps as index 0: a true result reads the guide and name the same way and
                // calls checkLevyAndCreateOrder.
                if (bool.booleanValue()) {
                    TransferBankChannelInfoResp channelInfo = transferToBankInputAmountActivity.bankChannelInfo;
                    CreateTransferOrderBeforeResp csLevyFeeGuide = channelInfo != null ? channelInfo.getCsLevyFeeGuide() : null;
                    String name = "";
                    if (dataBean != null) {
                        String accountName = dataBean.accountName;
                        if (accountName != null) {
                            name = accountName;
                        }
                    }
                    transferToBankInputAmountActivity.checkLevyAndCreateOrder(csLevyFeeGuide, name);
                    return;
                }
                return;
            }
        }
    }
}
