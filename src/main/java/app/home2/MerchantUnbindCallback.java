/*
 * Finishes an unbind request for MerchantPaymentListPresenter. A successful result reloads the
 * merchant list through the presenter. An unsuccessful response or a failed call hides the loading
 * view and shows the message, and the subscription is added to the presenter's subscriptions.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.ui.mvp.contract.MerchantPaymentListContract;

import io.reactivex.disposables.Disposable;

public final class MerchantUnbindCallback extends BaseObserver {
    public final MerchantPaymentListPresenter presenter;

    public MerchantUnbindCallback(MerchantPaymentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String errorMsg) {
        this.presenter.view.showLoadingView(false);
        this.presenter.view.showFailMessage(errorMsg);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object result) {
        CommonResult data = (CommonResult) result;
        if (data.isSuccess()) {
            // The loading view is left showing here; the reload started by queryMerchantList shows
            // it again and MerchantListCallback hides it when the list arrives.
            this.presenter.queryMerchantList();
        } else {
            // The list is not reloaded on failure, so it keeps showing the merchant that failed to
            // unbind.
            this.presenter.view.showLoadingView(false);
            this.presenter.view.showFailMessage(data.getRespMsg());
        }
    }
}
