/*
 * Passes the balance-account query result to the statement view: a successful response goes to
 * handleBalanceAccountInfo. An unsuccessful response or a failed call shows a long toast with its
 * message, and the subscription is added to the presenter's subscriptions.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.BalanceAccountInfo;
import com.galviza.jalrevo.ui.mvp.contract.JalreVoStatementContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class BalanceAccountCallback extends BaseObserver {
    /**
     * Supplies the view and collects the subscription.
     */
    public final JalreVoStatementPresenter presenter;

    public BalanceAccountCallback(JalreVoStatementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String errorMsg) {
        ToastUtils.showLong(errorMsg);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object result) {
        BalanceAccountInfo data = (BalanceAccountInfo) result;
        // Only a successful response reaches the view; failures surface only as toasts.
        if (data.isSuccess()) {
            this.presenter.view.handleBalanceAccountInfo(data);
        } else {
            ToastUtils.showLong(data.getRespMsg());
        }
    }
}
