/*
 * Click listener bound to a share screen and an index; every case reads the activity's
 * write-permission array and forwards the view to the activity's onClick, so the index does not
 * change the outcome.
 */
package qrpay;

import android.view.View;

import com.galviza.jalrevo.ui.activity.qr.QrcodeShareActivity;

public final class ShareClickListener implements View.OnClickListener {

    public final int index;
    public final QrcodeShareActivity shareActivity;

    public ShareClickListener(QrcodeShareActivity shareActivity, int index) {
        this.index = index;
        this.shareActivity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        QrcodeShareActivity shareActivity = this.shareActivity;
        String[] strArr;
        // Index 0, index 1 and any other value run the same code.
        switch (this.index) {
            case 0:
                strArr = QrcodeShareActivity.writePermissions;
                shareActivity.onClick(view);
                return;
            case 1:
                strArr = QrcodeShareActivity.writePermissions;
                shareActivity.onClick(view);
                return;
            default:
                strArr = QrcodeShareActivity.writePermissions;
                shareActivity.onClick(view);
                return;
        }
    }
}
