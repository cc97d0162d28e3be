/*
 * Completion callback for a receipt file export on the QR order detail screen. It shows the share
 * icon again and opens the receipt share route through ARouter, passing along the first file it
 * received.
 */
package qrpay;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.callback.CompleteCallback;
import com.galviza.jalrevo.ui.activity.qr.QrcodePayMoneyOrderDetailActivity;

import java.io.File;

public final class ReceiptShareCallback implements CompleteCallback {

    public final QrcodePayMoneyOrderDetailActivity activity;

    public ReceiptShareCallback(QrcodePayMoneyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Object[] objArr) {
        File[] files = (File[]) objArr;
        QrcodePayMoneyOrderDetailActivity activity = this.activity;
        activity.billDetailTitle.shareIcon.setVisibility(View.VISIBLE);
        // Only files[0] is passed on, so an empty array would throw ArrayIndexOutOfBoundsException
        // before navigation.
        ARouter.getInstance()
                .build("/coreImpl/receipt_share_page")
                .withSerializable("extra_data", files[0])
                .navigation();
    }

}
