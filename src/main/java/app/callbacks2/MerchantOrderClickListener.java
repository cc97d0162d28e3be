/*
 * Handles clicks on the merchant order detail screen, with mode 0 starting a download of the
 * current order and every other mode opening the "/main/echat" route. The download passes the
 * activity's orderId, its title view and the view found by ViewIds.scrollView to
 * CommonUtils.downloadFile.
 */
package app.callbacks2;

import app.util.CommonUtils;
import app.resources12.ViewIds;
import router.RouterUtils;

import android.view.View;

import com.galviza.jalrevo.ui.activity.detail.MerchantOrderDetailActivity;

public final class MerchantOrderClickListener implements View.OnClickListener {

    public final int mode;
    public final MerchantOrderDetailActivity activity;

    public MerchantOrderClickListener(MerchantOrderDetailActivity activity, int flag) {
        this.mode = flag;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The download icon is hidden before titleView and the scroll view are handed to
                // downloadFile.
                activity.titleView.downloadIcon.setVisibility(View.INVISIBLE);
                CommonUtils.downloadFile(activity.orderId, activity, activity.titleView, activity.findViewById(ViewIds.scrollView));
                return;
            }

            default: {
                // The route is a fixed path and no order data is passed along with it.
                RouterUtils.navigate("/main/echat");
                return;
            }

        }
    }

}
