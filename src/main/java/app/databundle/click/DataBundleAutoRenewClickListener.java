/*
 * Handles clicks on a data bundle auto-renew status screen, with the int given at construction
 * choosing the action. Type 0 only finishes the activity. Any other type opens the page named
 * "NotificationSettings" through AppUtils2.goToRnPage, reports the click to StatisticsUtil, and
 * then finishes the activity, so both paths close the screen.
 */
package app.databundle.click;

import app.drawee.AppUtils2;
import app.util.StatisticsUtil;

import android.view.View;

import com.galviza.jalrevo.databundle.ui.activity.DataBundleAutoRenewTaskStatusActivity;

public final class DataBundleAutoRenewClickListener implements View.OnClickListener {
    public final int type;
    public final DataBundleAutoRenewTaskStatusActivity activity;

    public DataBundleAutoRenewClickListener(DataBundleAutoRenewTaskStatusActivity dataBundleAutoRenewTaskStatusActivity, int i) {
        this.type = i;
        this.activity = dataBundleAutoRenewTaskStatusActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DataBundleAutoRenewTaskStatusActivity dataBundleAutoRenewTaskStatusActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = DataBundleAutoRenewTaskStatusActivity.REQUEST_CODE;
                dataBundleAutoRenewTaskStatusActivity.finish();
                return;
            default:
                int i2 = DataBundleAutoRenewTaskStatusActivity.REQUEST_CODE;
                // The page is requested and the click logged before finish runs, so the status
                // screen closes only after both have happened.
                AppUtils2.goToRnPage(null, "NotificationSettings");
                StatisticsUtil.getInstance().trackClick("DataAutoRenewResultPage_PushButton");
                dataBundleAutoRenewTaskStatusActivity.finish();
                return;
        }
    }
}
