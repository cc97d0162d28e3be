/*
 * Receives the merchant list for MerchantPaymentListPresenter. Every outcome hides the loading
 * view first. Then a successful response's data goes to updateMerchantList, while an unsuccessful
 * response or a failed call shows its message through showFailMessage.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.ui.mvp.contract.MerchantPaymentListContract;

import io.reactivex.disposables.Disposable;

public final class MerchantListCallback extends BaseObserver {
    public final MerchantPaymentListPresenter presenter;

    public MerchantListCallback(MerchantPaymentListPresenter presenter) {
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
        CommonListResultV2 data = (CommonListResultV2) result;
        // Hidden before the success check, so the loading view stops on both branches.
        this.presenter.view.showLoadingView(false);
        if (data.isSuccess()) {
            // The response's data payload is handed to the view unchanged.
            this.presenter.view.updateMerchantList(data.data);
        } else {
            this.presenter.view.showFailMessage(data.getRespMsg());
        }
    }
}
