/*
 * Sends the third-party merchant payment requests through the shared main API service. Each runs
 * on the io scheduler, and its result is observed on the main thread. The MerchantPreviewObserver
 * variant decides what the view sees.
 */
package app.home2;

import com.galviza.jalrevo.main.export.bean.req.MerchantOrderCompleteReq;
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderPreviewReq;
import com.galviza.jalrevo.main.export.business.IApiMainService;
import com.galviza.jalrevo.ui.mvp.contract.ThirdPartyMerchantPreviewContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.api.MainApiHolder;
import app.payment.SelectPaymentPresenter;

/**
 * Extends SelectPaymentPresenter, whose requestPaymentMethods is what the variant 2 observer calls
 * after a successful preview.
 */
public final class ThirdPartyMerchantPresenter extends SelectPaymentPresenter implements ThirdPartyMerchantPreviewContract.IPresenter {
    @Override // com.galviza.jalrevo.ui.mvp.contract.ThirdPartyMerchantPreviewContract.IPresenter
    public final void completeMerchantOrder(MerchantOrderCompleteReq req) {
        MainApiHolder.instance.apiService.completeMerchantOrder(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MerchantPreviewObserver(this, 1));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.ThirdPartyMerchantPreviewContract.IPresenter
    public final void queryPaymentMethod(MerchantOrderPreviewReq req) {
        // Uses the same endpoint as queryPreviewPayInfo; only the variant differs, and variant 2
        // goes on to set the pay amount and load the payment methods.
        MainApiHolder.instance.apiService.queryMerchantPreviewInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MerchantPreviewObserver(this, 2));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.ThirdPartyMerchantPreviewContract.IPresenter
    public final void queryPreviewPayInfo(MerchantOrderPreviewReq req) {
        // Variant 0 passes the reply to showPreviewPayInfo whether or not it succeeded.
        MainApiHolder.instance.apiService.queryMerchantPreviewInfo(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MerchantPreviewObserver(this, 0));
    }
}
