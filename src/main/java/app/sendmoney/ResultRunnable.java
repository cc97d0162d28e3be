/*
 * Carries a pending amount update for one transfer-history item and applies it to the view of
 * MoneyTransferHistoryPresenter when run.
 */
package app.sendmoney;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.bill.BillRsp;
import com.galviza.jalrevo.send_money.ui.fragment.MoneyTransferHistoryFragment;

/**
 * Kind is fixed by the constructor used: 0 updates a transfer-history item.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final int arg1;
    public final int arg2;
    public final Object payload;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The view is read when run executes, not at construction; if it is null by then,
                // the update is dropped. The cast requires that view to be a
                // MoneyTransferHistoryFragment.
                IBaseView iBaseView = (IBaseView) ((MoneyTransferHistoryPresenter) this.target).view;
                if (iBaseView != null) {
                    ((MoneyTransferHistoryFragment) iBaseView).updateItemAmounts(this.arg1, this.arg2, (BillRsp.DataBean.ExtDataBean) this.payload);
                    return;
                }
                return;
        }
    }

    public ResultRunnable(MoneyTransferHistoryPresenter moneyTransferHistoryPresenter, int i, int i2, BillRsp.DataBean.ExtDataBean extDataBean) {
        this.kind = 0;
        this.target = moneyTransferHistoryPresenter;
        this.arg1 = i;
        this.arg2 = i2;
        this.payload = extDataBean;
    }
}
