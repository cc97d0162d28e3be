/*
 * Handles two click actions on the QR payment order detail screen, chosen by the code given at
 * construction. Code 0 passes the activity's built order info to AppCommonUtils.market. Any other
 * code hides the share icon and calls CommonUtils.downloadFile with the order id, the activity's
 * listener, the title view and the scroll view.
 */
package qrpay;

import app.resources12.ViewIds;
import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.view.View;

import com.galviza.jalrevo.ui.activity.qr.QrcodePayMoneyOrderDetailActivity;

public final class OrderDetailClickListener implements View.OnClickListener {

    public final int action;
    public final QrcodePayMoneyOrderDetailActivity activity;

    public OrderDetailClickListener(QrcodePayMoneyOrderDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QrcodePayMoneyOrderDetailActivity activity = this.activity;
        switch (action) {
            case 0: {
                int defaultFlag = QrcodePayMoneyOrderDetailActivity.defaultFlag;
                AppCommonUtils.market(activity, activity.buildOrderInfo());
                return;
            }
            default: {
                View view = activity.billDetailTitle.shareIcon;
                // INVISIBLE rather than GONE keeps the icon's space, so the header layout does not
                // shift while it is hidden.
                view.setVisibility(View.INVISIBLE);
                CommonUtils.downloadFile(activity.orderId, activity.clickListener, activity.billDetailTitle, activity.findViewById(ViewIds.scrollView));
                return;
            }
        }
    }
}
