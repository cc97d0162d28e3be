package transferlistener;

import android.view.View;

import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.ui.activity.TransferMoneyActivity;

/**
 * Next on the send-money amount page: the order is made for the page's QR code or money request.
 */
public final class NextClickListener implements View.OnClickListener {
    public final TransferMoneyActivity activity;

    public NextClickListener(TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreOrderBaseReq req = activity.transferType == TransferMoneyActivity.TRANSFER_TYPE_QRCODE
                ? activity.qrcodeReq : activity.requestPayReq;
        if (req != null) {
            activity.createOrder(req);
        }
    }
}
