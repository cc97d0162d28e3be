/*
 * Presenter for the credit prepay preview screen, built the same way as
 * RepayExtendPreviewPresenter. createOrder and queryPreviewInfo show the loading dialog and run
 * their request on the IO scheduler. Each result arrives on the main thread at RepayOrderObserver
 * or RepayPreviewInfoObserver, which read the activity and view fields back from this presenter.
 */
package app.credit.repay;

import app.payment.SelectPaymentPresenter;

import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.credit.bean.req.OcOrderReq;
import com.galviza.jalrevo.credit.contract.OcPrePayPreviewContract;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRePayPreviewActivity;

import app.bridge.NetworkClients;
import app.cache.CreditRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RepayPreviewPresenter2 extends SelectPaymentPresenter implements OcPrePayPreviewContract.IPreviewPresenter {
    /**
     * Must be set before either request method runs, and the observers also dereference it to hide
     * the loading dialog.
     */
    public OcRePayPreviewActivity activity;

    @Override
    public void createOrder(OcOrderReq ocOrderReq) {
        activity.showLoadingDialog(true);
        CreditRepository.getInstance().api
                .createOcOrder(ocOrderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RepayOrderObserver(this));
    }

    @Override
    public void queryPreviewInfo(PreviewPayInfoV2Req req) {
        activity.showLoadingDialog(true);

        (NetworkClients.payService)
                .queryPreviewPayInfoV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RepayPreviewInfoObserver(this));

    }
}
