/*
 * Kind 0 flips the fragment's expanded flag and rebuilds the list through refreshList. Any other
 * kind opens the schedule payment select route through ARouter, sending the fragment's extraFlag
 * as the int extra "extra_flag".
 */
package app.sendmoney.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferHomeFragment;

public final class ScheduleTransferClickListener implements View.OnClickListener {
    public final int kind;
    public final ScheduleTransferHomeFragment fragment;

    public ScheduleTransferClickListener(ScheduleTransferHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p0) {
        int i = this.kind;
        ScheduleTransferHomeFragment scheduleTransferHomeFragment = this.fragment;
        switch (i) {
            case 0:
                // Flipped before refreshList so the rebuild sees the new state.
                scheduleTransferHomeFragment.expanded = !scheduleTransferHomeFragment.expanded;
                scheduleTransferHomeFragment.refreshList();
                return;
            default:
                ScheduleTransferHomeFragment.Companion companion = ScheduleTransferHomeFragment.Companion;
                Postcard build = ARouter.getInstance()
                        .build("/sm/schedule_transfer_payment_select");
                Integer num = scheduleTransferHomeFragment.extraFlag;
                build.withInt(
                        "extra_flag",
                        num != null ? num.intValue() : 0)
                        .navigation();
                return;
        }
    }
}
