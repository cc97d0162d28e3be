/*
 * Click handler for the update screen: mode 0 tracks the tap, opens the app store and closes
 * either every activity or just this screen, while any other mode passes false to
 * UpdateStore.recordShowState and closes the screen.
 */
package app.home;

import android.view.View;

import app.update.UpdateStore;
import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import com.galviza.jalrevo.ui.activity.UpdateActivity;
import com.galviza.jalrevo.util.ActivityUtils;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateActivity activity;
    public final int mode;

    public UpdateClickListener(UpdateActivity updateActivity, int mode) {
        this.mode = mode;
        this.activity = updateActivity;
    }

    @Override
    public final void onClick(View view) {
        UpdateActivity updateActivity = activity;
        switch (this.mode) {
            case 0:
                StatisticsUtil.getInstance().trackEventName("FB_CLICK_UPDATE_APP");
                AppCommonUtils.openAppStore(updateActivity);
                // A forced update closes every activity, leaving no screen behind the store;
                // otherwise only this screen finishes.
                if (UpdateStore.isForceUpdate()) {
                    ActivityUtils.finishAllActivities();
                    return;
                } else {
                    updateActivity.finish();
                    return;
                }
            default:
                UpdateStore.recordShowState(false);
                updateActivity.finish();
                return;
        }
    }
}
