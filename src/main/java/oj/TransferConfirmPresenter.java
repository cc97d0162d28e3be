package oj;

import app.bridge.NetworkClients;
import app.payment.SelectPaymentPresenter;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.contract.TransferConfirmContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The transfer confirmation presenter: the cashier calls come from SelectPaymentPresenter, the
 * transfer's own preview goes to the pay service, and the two observers below hand the replies
 * back to the attached view.
 */
public final class TransferConfirmPresenter extends SelectPaymentPresenter
        implements TransferConfirmContract.IPresenter {

    /**
     * The preview of req: success goes to showPreviewPayInfo, failure to showPreviewPayInfoError.
     * The request is kept as the presenter's preview request (the coupon dialog reads it).
     */
    @Override
    public void queryPreviewPayInfo(PreviewPayInfoV2Req req) {
        savePreviewPayInfoReq(req);
        NetworkClients.payApiService.queryPreviewPayInfoV2(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreviewSubscriber(this));
    }

    /** The preview reply; no view means the reply is dropped. */
    public static final class PreviewSubscriber extends BaseObserver<PreviewPayInfoResp> {
        public final TransferConfirmPresenter presenter;

        public PreviewSubscriber(TransferConfirmPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(PreviewPayInfoResp resp) {
            TransferConfirmContract.IView view = (TransferConfirmContract.IView) presenter.view;
            if (view != null) {
                view.showPreviewPayInfo(resp);
            }
        }

        @Override
        public void onFailure(String message) {
            TransferConfirmContract.IView view = (TransferConfirmContract.IView) presenter.view;
            if (view != null) {
                view.showPreviewPayInfoError(message);
            }
        }
    }

    /**
     * The order created for a request-money payment: success goes to showTransferOrder, failure to
     * showTransferOrderError; no view means the reply is dropped.
     */
    public static final class OrderSubscriber extends BaseObserver<TransferOrderCreateResp> {
        public final TransferConfirmPresenter presenter;

        public OrderSubscriber(TransferConfirmPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(TransferOrderCreateResp resp) {
            TransferConfirmContract.IView view = (TransferConfirmContract.IView) presenter.view;
            if (view != null) {
                view.showTransferOrder(resp);
            }
        }

        @Override
        public void onFailure(String message) {
            TransferConfirmContract.IView view = (TransferConfirmContract.IView) presenter.view;
            if (view != null) {
                view.showTransferOrderError(message);
            }
        }
    }
}
