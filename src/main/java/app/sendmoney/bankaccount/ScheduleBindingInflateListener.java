/*
 * Wires up the scheduled-transfer next order card as soon as its ViewStub inflates, on either the
 * bank or the JalreVo transfer home. Each branch binds the inflated view and stores the binding on
 * the fragment. It then attaches a click handler to the card's action view and fills the card from
 * the captured transfer bean. The binding is stored before showScheduleNextOrder runs, so it is
 * already on the fragment during that call.
 */
package app.sendmoney.bankaccount;

import android.view.View;
import android.view.ViewStub;

import jalrevo.send_money.callbacks.RecentlyScheduleClickListener;

import com.galviza.jalrevo.core.base.BaseMvvmVBFragment;
import com.galviza.jalrevo.send_money.bean.resp.RecentlyScheduleTransferBean;
import com.galviza.jalrevo.send_money.databinding.SmLayoutScheduleTransferNextOrderBinding;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment;

/**
 * Runs once the schedule stub inflates. Id 0 casts f$0 to TransferToBankHomeFragment and any other
 * id to TransferToJalreVoHomeFragment, so a mismatched id makes the cast throw.
 */
public final /* synthetic */ class ScheduleBindingInflateListener implements ViewStub.OnInflateListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BaseMvvmVBFragment f$0;
    public final /* synthetic */ RecentlyScheduleTransferBean f$1;

    public /* synthetic */ ScheduleBindingInflateListener(BaseMvvmVBFragment baseMvvmVBFragment, RecentlyScheduleTransferBean recentlyScheduleTransferBean, int i6) {
        this.$r8$classId = i6;
        this.f$0 = baseMvvmVBFragment;
        this.f$1 = recentlyScheduleTransferBean;
    }

    @Override // android.view.ViewStub.OnInflateListener
    public final void onInflate(ViewStub viewStub, View view) {
        switch (this.$r8$classId) {
            case 0:
                // bind wraps the view the stub just inflated rather than inflating a second copy.
                SmLayoutScheduleTransferNextOrderBinding a7 = SmLayoutScheduleTransferNextOrderBinding.bind(view);
                TransferToBankHomeFragment transferToBankHomeFragment = (TransferToBankHomeFragment) this.f$0;
                transferToBankHomeFragment.scheduleNextOrderBinding = a7;
                RecentlyScheduleTransferBean recentlyScheduleTransferBean = this.f$1;
                View view2 = a7.actionView;
                if (view2 != null) {
                    // ScheduleItemClickListener with id 1 passes no jump URL to submitAndNavigate,
                    // unlike id 0.
                    view2.setOnClickListener(new ScheduleItemClickListener(transferToBankHomeFragment, recentlyScheduleTransferBean, 1));
                }
                // Runs whether or not actionView was found, so the card content is filled even
                // without a click target.
                transferToBankHomeFragment.showScheduleNextOrder(recentlyScheduleTransferBean);
                return;
            default:
                SmLayoutScheduleTransferNextOrderBinding a8 = SmLayoutScheduleTransferNextOrderBinding.bind(view);
                TransferToJalreVoHomeFragment transferToJalreVoHomeFragment = (TransferToJalreVoHomeFragment) this.f$0;
                transferToJalreVoHomeFragment.scheduleNextOrderBinding = a8;
                RecentlyScheduleTransferBean recentlyScheduleTransferBean2 = this.f$1;
                View view3 = a8.actionView;
                if (view3 != null) {
                    // The JalreVo side uses RecentlyScheduleClickListener because
                    // ScheduleItemClickListener's constructor accepts only
                    // TransferToBankHomeFragment.
                    view3.setOnClickListener(new RecentlyScheduleClickListener(transferToJalreVoHomeFragment, recentlyScheduleTransferBean2, 1));
                }
                transferToJalreVoHomeFragment.showScheduleNextOrder(recentlyScheduleTransferBean2);
                return;
        }
    }
}
