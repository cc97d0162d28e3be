/*
 * Handles the order-number lookup made by JalreVoStatementPresenter.queryOrderNoByPayId. On
 * success the view gets the id and the whole response through onOrderNoReceived, and a failed call
 * shows a long toast. The subscription is added to the presenter's subscriptions.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.QueryOrderNoRsp;
import com.galviza.jalrevo.ui.mvp.contract.JalreVoStatementContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class OrderNoCallback extends BaseObserver {
    /**
     * Holds the payId the presenter passes in and is handed back to the view together with the
     * result.
     */
    public final String orderId;
    public final JalreVoStatementPresenter presenter;

    public OrderNoCallback(JalreVoStatementPresenter presenter, String orderId) {
        this.presenter = presenter;
        this.orderId = orderId;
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
        QueryOrderNoRsp mQueryOrderNoRsp = (QueryOrderNoRsp) result;
        if (mQueryOrderNoRsp.isSuccess()) {
            this.presenter.view.onOrderNoReceived(this.orderId, mQueryOrderNoRsp);
        } else if ("CFRONT_400007".equals(mQueryOrderNoRsp.getRespCode())) {
            ToastUtils.showShort("No detail");
        }
    }
}
