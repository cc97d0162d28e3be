/*
 * Feeds the bank list from the cached-then-network query in BasePaymentPresenter to the payment
 * view. Failure only shows a toast. Success calls handleBankList when the response, its data list
 * and the view are all non-null.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.QueryBankListRsp;
import com.galviza.jalrevo.core.ui.mvp.contract.BasePaymentContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class QueryBankListObserver extends BaseObserver {
    public final BasePaymentPresenter presenter;

    public QueryBankListObserver(BasePaymentPresenter basePaymentPresenter) {
        this.presenter = basePaymentPresenter;
    }

    @Override
    public final void onFailure(String str) {
        ToastUtils.showLong(str);
    }

    @Override
    public final void onSuccess(Object obj) {
        QueryBankListRsp queryBankListRsp = (QueryBankListRsp) obj;
        // Each null check drops the result without a message. An empty but non-null list still
        // reaches the view, so the view must handle zero banks.
        if (queryBankListRsp != null) {
            List<BankInfo> list = queryBankListRsp.data;
            if (list != null) {
                IBaseView iBaseView = (IBaseView) this.presenter.view;
                if (iBaseView != null) {
                    ((BasePaymentContract.IView) iBaseView).handleBankList(list);
                }
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Registers the disposable with the base presenter, so the presenter holds the
        // subscription for the combined cache and network stream.
        this.presenter.addSubscription(disposable);
    }
}
