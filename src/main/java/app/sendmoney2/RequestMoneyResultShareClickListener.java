/*
 * Handles clicks on the request-money result screen for one of two actions chosen by an integer
 * code: code 0 calls the activity's exitToTransferFlow, and any other code opens a share dialog
 * for the current order.
 */
package app.sendmoney2;

import android.view.View;

import com.galviza.jalrevo.core.dialog.ShareDialog;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.ui.activity.topp.RequestMoneyResultActivity;

public final class RequestMoneyResultShareClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int classId;
    public final RequestMoneyResultActivity activity;

    public RequestMoneyResultShareClickListener(RequestMoneyResultActivity requestMoneyResultActivity, int classId) {
        this.classId = classId;
        this.activity = requestMoneyResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RequestMoneyResultActivity requestMoneyResultActivity = this.activity;
        switch (this.classId) {
            case 0:
                RequestMoneyResultActivity.Companion requestMoneyResultLauncher = RequestMoneyResultActivity.Companion;
                requestMoneyResultActivity.exitToTransferFlow();
                return;
            default:
                // orderData is read at click time, so a tap before it is set does nothing; each
                // later tap builds and shows a new ShareDialog carrying that order's number.
                TransferOrderCreateResp.Data data = requestMoneyResultActivity.orderData;
                if (data != null) {
                    ShareDialog shareDialog = new ShareDialog(requestMoneyResultActivity);
                    shareDialog.setShareBusinessType(26);
                    shareDialog.setSendMoneyOrderNo(data.orderNo);
                    shareDialog.show();
                    return;
                }
                return;
        }
    }
}
