/*
 * Handles clicks on the scheduled transfer card of the bank transfer home by calling
 * submitAndNavigate with the task number of the captured transfer bean. Id 0 also passes the
 * bean's jump URL, and any other id passes null in its place.
 */
package app.sendmoney.bankaccount;

import android.view.View;

import com.galviza.jalrevo.send_money.bean.resp.RecentlyScheduleTransferBean;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment;

public final /* synthetic */ class ScheduleItemClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ TransferToBankHomeFragment f$0;
    public final /* synthetic */ RecentlyScheduleTransferBean f$1;

    public /* synthetic */ ScheduleItemClickListener(TransferToBankHomeFragment transferToBankHomeFragment, RecentlyScheduleTransferBean recentlyScheduleTransferBean, int i6) {
        this.$r8$classId = i6;
        this.f$0 = transferToBankHomeFragment;
        this.f$1 = recentlyScheduleTransferBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                TransferToBankHomeFragment transferToBankHomeFragment = this.f$0;
                RecentlyScheduleTransferBean recentlyScheduleTransferBean = this.f$1;
                String taskNo = recentlyScheduleTransferBean.getTaskNo();
                if (taskNo == null) {
                    // A null task number becomes an empty string, so submitAndNavigate always
                    // receives a non-null taskNo.
                    taskNo = "";
                }
                // getJumpUrl is passed on without a null check, so this argument may be null too.
                transferToBankHomeFragment.submitAndNavigate(taskNo, recentlyScheduleTransferBean.getJumpUrl());
                return;
            default:
                TransferToBankHomeFragment transferToBankHomeFragment2 = this.f$0;
                RecentlyScheduleTransferBean recentlyScheduleTransferBean2 = this.f$1;
                String taskNo2 = recentlyScheduleTransferBean2.getTaskNo();
                if (taskNo2 == null) {
                    taskNo2 = "";
                }
                // Id 1 is the one ScheduleBindingInflateListener attaches to the card's action
                // view, so that button submits with no jump URL.
                transferToBankHomeFragment2.submitAndNavigate(taskNo2, null);
                return;
        }
    }
}
