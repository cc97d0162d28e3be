/*
 * Click listener for a ConfirmAirtimeDownTimeActivity whose type, fixed at construction, picks one
 * of four actions: types 0 and 1 call applySelection with different argument pairs, type 2 closes
 * the activity, and any other type opens the account authentication route with night mode on.
 */
package airtime;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.airtime.ui.ConfirmAirtimeDownTimeActivity;

public final class ConfirmDownTimeClickListener implements View.OnClickListener {
    public final int type;
    public final ConfirmAirtimeDownTimeActivity activity;

    public ConfirmDownTimeClickListener(ConfirmAirtimeDownTimeActivity confirmAirtimeDownTimeActivity, int type) {
        this.type = type;
        this.activity = confirmAirtimeDownTimeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ConfirmAirtimeDownTimeActivity confirmAirtimeDownTimeActivity = this.activity;
        switch (type) {
            case 0:
                int defaultValue = ConfirmAirtimeDownTimeActivity.DEFAULT_VALUE;
                // Type 0 passes (28, 18) and type 1 passes (1, 1); what each pair means is settled
                // inside applySelection.
                confirmAirtimeDownTimeActivity.applySelection(28, 18);
                return;
            case 1:
                int defaultValue2 = ConfirmAirtimeDownTimeActivity.DEFAULT_VALUE;
                confirmAirtimeDownTimeActivity.applySelection(1, 1);
                return;
            case 2:
                int defaultValue3 = ConfirmAirtimeDownTimeActivity.DEFAULT_VALUE;
                confirmAirtimeDownTimeActivity.finish();
                return;
            default:
                int defaultValue4 = ConfirmAirtimeDownTimeActivity.DEFAULT_VALUE;
                // Passing the activity and 100 makes ARouter start the route for a result, so the
                // reply comes back to this activity with request code 100.
                ARouter.getInstance().build("/account/authentication").withBoolean("extra_use_night_mode", true).navigation(confirmAirtimeDownTimeActivity, 100);
                return;
        }
    }
}
