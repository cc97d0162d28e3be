/*
 * Click handler for the pending-voucher list: every mode closes the screen, and mode 1 first opens
 * the send-money route.
 */
package app.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.ui.activity.PendingVoucherListActivity;

public final class VoucherClickListener implements View.OnClickListener {
    public final PendingVoucherListActivity activity;
    public final int mode;

    /**
     * mode is fixed at construction; values other than 0 and 1 act like 0.
     */
    public VoucherClickListener(PendingVoucherListActivity pendingvoucherlistactivity, int i) {
        this.mode = i;
        this.activity = pendingvoucherlistactivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                ARouter.getInstance().build("/send/money").navigation();
                // Finishing after routing removes the voucher list from the back stack behind the
                // send-money page.
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }
}
