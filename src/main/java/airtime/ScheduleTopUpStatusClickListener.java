/*
 * Click listener for the scheduled top-up status screen, where each of the three actions ends by
 * finishing the activity. Type 0 only closes it, type 1 opens the NotificationSettings React
 * Native page and logs the push-button click, and any other type opens the auto-renew management
 * page.
 */
package airtime;

import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import app.drawee.AppUtils2;

import android.app.Activity;
import android.view.View;

import com.galviza.jalrevo.airtime.ui.ScheduleTopUpTaskStatusActivity;

public final class ScheduleTopUpStatusClickListener implements View.OnClickListener {

    public final int type;
    public final ScheduleTopUpTaskStatusActivity activity;

    public ScheduleTopUpStatusClickListener(ScheduleTopUpTaskStatusActivity scheduleTopUpTaskStatusActivity, int type) {
        this.type = type;
        this.activity = scheduleTopUpTaskStatusActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Activity scheduleTopUpTaskStatusActivity = this.activity;
        switch (type) {
            case 0:
                scheduleTopUpTaskStatusActivity.finish();
                return;
            case 1:
                // The next page is started before finish(), so the status screen is not kept on
                // the back stack behind it.
                AppUtils2.goToRnPage(null, "NotificationSettings");
                StatisticsUtil.getInstance().trackClick("AirtimeAutoRenewResultPage_PushButton");
                scheduleTopUpTaskStatusActivity.finish();
                return;
            default:
                AppCommonUtils.openUrl("/single-page/auto-renew-airtime/home");
                scheduleTopUpTaskStatusActivity.finish();
                return;
        }
    }
}
