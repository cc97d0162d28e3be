/*
 * Runs the merchant payment list screen. Both actions show the loading view, then send a request
 * on the io scheduler and handle the result on the main thread. A listing goes to
 * MerchantListCallback and an unbind goes to MerchantUnbindCallback. A successful unbind calls
 * queryMerchantList again, so the loading view stays up through the reload.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseMvpPresenter;
import com.galviza.jalrevo.main.export.business.IApiMainService;
import com.galviza.jalrevo.ui.mvp.contract.MerchantPaymentListContract;

import app.api.MainApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class MerchantPaymentListPresenter extends BaseMvpPresenter<MerchantPaymentListContract.View> implements MerchantPaymentListContract.Presenter<MerchantPaymentListContract.View> {
    @Override // com.galviza.jalrevo.ui.mvp.contract.MerchantPaymentListContract.Presenter
    public final void queryMerchantList() {
        this.view.showLoadingView(true);
        MainApiHolder.instance.apiService.queryMerchantList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MerchantListCallback(this));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.MerchantPaymentListContract.Presenter
    public final void unbind(String merchantId) {
        this.view.showLoadingView(true);
        // The loading view shown here is hidden by MerchantUnbindCallback on failure, or by
        // MerchantListCallback once the reload it triggers finishes.
        MainApiHolder.instance.apiService.unbindMerchant(merchantId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MerchantUnbindCallback(this));
    }
}
