/*
 * Presenter for the credit repay-extend preview screen that issues two network calls: order
 * creation and a preview-info query. Each call runs on the IO scheduler and delivers its result on
 * the Android main thread to a callback object built with this presenter. Both methods first show
 * the activity's loading dialog.
 */
package app.credit.repay;

import app.payment.SelectPaymentPresenter;

import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.credit.bean.req.OcOrderReq;
import com.galviza.jalrevo.credit.contract.OcRepayExtendPreviewContract;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayExtendPreviewActivity;

import app.bridge.NetworkClients;
import app.cache.CreditRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RepayExtendPreviewPresenter extends SelectPaymentPresenter implements OcRepayExtendPreviewContract.IPreviewPresenter {
    /**
     * Assigned from outside; if it is left null, either request method fails at the loading-dialog
     * call.
     */
    public OcRepayExtendPreviewActivity activity;

    @Override
    public void createOrder(OcOrderReq req) {
        activity.showLoadingDialog(true);
        CreditRepository.getInstance().api
                .createOcOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OcOrderPreviewCallback(this));
    }

    @Override
    public void queryPreviewInfo(PreviewPayInfoV2Req req) {
        activity.showLoadingDialog(true);
        // Uses the shared pay service rather than the credit repository that order creation goes
        // through.
        NetworkClients.payService.queryPreviewPayInfoV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OcExtendPreviewCallback(this));
    }
}
