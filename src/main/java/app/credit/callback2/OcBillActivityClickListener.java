/*
 * Click handler for the bill screen that navigates through ARouter according to an action code
 * fixed at construction. Action 0 opens the feedback screen, and any other value opens the bill
 * history screen. The held activity supplies a localized string and also serves as the navigation
 * context.
 */
package app.credit.callback2;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillActivity;

import app.resources7.ResourceIds;

public final class OcBillActivityClickListener implements View.OnClickListener {
    public final OcBillActivity activity;
    public final int action;

    public OcBillActivityClickListener(OcBillActivity ocBillActivity, int i) {
        this.action = i;
        this.activity = ocBillActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OcBillActivity activity = this.activity;
        switch (this.action) {
            case 0:
                int defaultBillTab = OcBillActivity.DEFAULT_BILL_TAB;
                // Passes the localized bill tag string as the extra under the feedback_default_tag
                // key.
                ARouter.getInstance().build("/credit_score/oc_feedback_activity").withString("feedback_default_tag", activity.getString(ResourceIds.cs_feedback_bill_tag)).navigation(activity);
                return;
            default:
                int defaultBillTab2 = OcBillActivity.DEFAULT_BILL_TAB;
                ARouter.getInstance().build("/credit_score/oc_bill_history_activity").navigation(activity);
                return;
        }
    }
}
