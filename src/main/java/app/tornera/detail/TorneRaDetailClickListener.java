/*
 * Handles clicks on TorneRaDetailActivity by an action code fixed at construction. Code 0 asks the
 * activity to show its revoke dialog. Any other code opens the /main/trans_history route through
 * ARouter, with the activity's account id as extra_id.
 */
package app.tornera.detail;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.ui.activity.minor.TorneRaDetailActivity;

/**
 * Handles clicks in {@link TorneRaDetailActivity}.
 */
public final class TorneRaDetailClickListener implements View.OnClickListener {
    public final int action;
    public final TorneRaDetailActivity activity;

    public TorneRaDetailClickListener(TorneRaDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TorneRaDetailActivity activity = this.activity;
                int i = TorneRaDetailActivity.DEFAULT_VALUE24;
                activity.showRevokeDialog();
                return;
            default:
                TorneRaDetailActivity activity2 = this.activity;
                int i2 = TorneRaDetailActivity.DEFAULT_VALUE24;
                // getAccountId is called when the click happens, so the route carries the
                // activity's id at that moment, not at construction.
                ARouter.getInstance().build("/main/trans_history").withString("extra_id", activity2.getAccountId()).navigation();
                return;
        }
    }
}
