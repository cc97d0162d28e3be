/*
 * Click listener that, for type 0 and for any other type alike, calls
 * ActivityUtils.finishToActivity with the stored activity and false, so the type passed in does
 * not change what a click does.
 */
package airtime;

import android.app.Activity;
import android.view.View;

import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2;
import com.galviza.jalrevo.util.ActivityUtils;

public final class FinishToActivityClickListener implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public FinishToActivityClickListener(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Activity activity = this.activity;
        switch (type) {
            case 0:
                int defaultFlag = TopupResultActivityV2.DEFAULT_FLAG;
                // The false flag is passed unchanged in both branches; its effect is decided
                // inside ActivityUtils.
                ActivityUtils.finishToActivity(activity, false);
                return;
            default:
                int defaultFlag2 = TopupResultActivityV2.DEFAULT_FLAG;
                ActivityUtils.finishToActivity(activity, false);
                return;
        }
    }
}
