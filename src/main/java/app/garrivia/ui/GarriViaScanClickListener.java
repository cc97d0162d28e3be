/*
 * Handles clicks on the face-scan screen, with the branch chosen by the action type. Type 0 logs a
 * click statistic tagged with the current user's member id, then starts the face check. Any other
 * type posts a cancellation MessageEvent on the default EventBus. It then sets a cancelled result
 * intent on the activity and finishes it.
 */
package app.garrivia.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util.StatisticsUtil;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.ui.activity.garrivia.GarriViaScanFaceActivity;

import org.greenrobot.eventbus.EventBus;

public final class GarriViaScanClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so a given listener instance always takes the same branch.
     */
    public final int actionType;
    public final GarriViaScanFaceActivity activity;

    public GarriViaScanClickListener(GarriViaScanFaceActivity activity, int i) {
        this.actionType = i;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        GarriViaScanFaceActivity cameraActivity = this.activity;
        switch (this.actionType) {
            case 0:
                int i = GarriViaScanFaceActivity.DEFAULT_FLAG;
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("GarriViaScanFaceActivity_click")
                        .add("memberid", BaseApplication.get().getUser().getMemberId()));
                cameraActivity.startFaceCheck();
                return;
            default:
                int i2 = GarriViaScanFaceActivity.DEFAULT_FLAG;
                // Report the cancellation and close the screen with a cancelled result
                MessageEvent event = new MessageEvent(517, Integer.valueOf(2));
                event.setEventContent("Cancelled by User");
                EventBus.getDefault().post(event);
                Intent intent = new Intent();
                // Flag 2 and the message text repeat what the posted event carries, so EventBus
                // subscribers and the calling activity see the same status.
                intent.putExtra("extra_flag", 2);
                intent.putExtra("extra_message", "Cancelled by User");
                // Built after setEventContent, so the result is derived from the event with its
                // message already set.
                intent.putExtra("result", GarriViaScanFaceActivity.Companion.buildFaceCaptureResult(event));
                cameraActivity.setResult(Activity.RESULT_CANCELED, intent);
                cameraActivity.finish();
                return;
        }
    }
}
