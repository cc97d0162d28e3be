/*
 * Click listener that passes a scheduled transfer's task number to the home fragment's
 * handleScheduleNextOrder. Variant 0 also passes the bean's jump URL. Any other variant passes
 * null in its place, even when the bean holds a URL.
 */
package jalrevo.send_money.callbacks;

import android.view.View;

import com.galviza.jalrevo.send_money.bean.resp.RecentlyScheduleTransferBean;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment;

public final class RecentlyScheduleClickListener implements View.OnClickListener {

    public final int variant;
    public final RecentlyScheduleTransferBean bean;
    public final TransferToJalreVoHomeFragment fragment;

    public RecentlyScheduleClickListener(TransferToJalreVoHomeFragment transferToJalreVoHomeFragment, RecentlyScheduleTransferBean recentlyScheduleTransferBean, int i) {
        this.variant = i;
        this.fragment = transferToJalreVoHomeFragment;
        this.bean = recentlyScheduleTransferBean;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                TransferToJalreVoHomeFragment transferToJalreVoHomeFragment = this.fragment;
                String taskNo = this.bean.getTaskNo();
                // A missing task number becomes an empty string, so handleScheduleNextOrder never
                // receives a null task number.
                if (taskNo == null) {
                    taskNo = "";
                }
                transferToJalreVoHomeFragment.handleScheduleNextOrder(taskNo, this.bean.getJumpUrl());
                return;
            default:
                TransferToJalreVoHomeFragment transferToJalreVoHomeFragment2 = this.fragment;
                String taskNo2 = this.bean.getTaskNo();
                if (taskNo2 == null) {
                    taskNo2 = "";
                }
                // This variant applies the same empty-string default but never forwards a URL,
                // whatever the bean holds.
                transferToJalreVoHomeFragment2.handleScheduleNextOrder(taskNo2, null);
                return;
        }
    }
}
