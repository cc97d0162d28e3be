/*
 * Routes clicks from HowToUnfreezeActivity to one of several actions picked by index: asking the
 * view model to request an unfreeze, going to the home screen's finance tab, or closing the
 * activity.
 */
package app.credit.callback;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.ui.activity.HowToUnfreezeActivity;
import com.galviza.jalrevo.credit.ui.viewmodel.UnfreezeViewModel;

public final class HowToUnfreezeClickHandler implements View.OnClickListener {
    public final int index;
    public final HowToUnfreezeActivity activity;

    public HowToUnfreezeClickHandler(HowToUnfreezeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HowToUnfreezeActivity activity = this.activity;
        // Indexes 0 and 2 only make the request; 4 and any value above 4 also clear the activity's
        // unfreezeDialog reference first.
        switch (index) {
            case 0: {
                activity.getViewModel().requestUnfreeze();
                return;
            }
            case 1: {
                ARouter.getInstance().build("/main/home").withString("tab", "finance").navigation();
                // Finishing after navigation takes this screen off the back stack, so pressing
                // Back from the finance tab does not return here.
                activity.finish();
                return;
            }
            case 2: {
                activity.getViewModel().requestUnfreeze();
                return;
            }
            case 3: {
                activity.finish();
                return;
            }
            case 4:
                activity.unfreezeDialog = null;
                activity.getViewModel().requestUnfreeze();
                return;
            default:
                activity.unfreezeDialog = null;
                activity.getViewModel().requestUnfreeze();
                return;
        }
    }
}
