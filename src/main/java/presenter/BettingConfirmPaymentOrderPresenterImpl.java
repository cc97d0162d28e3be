package presenter;

import app.payment.PaymentCallback;
import app.payment.PaymentMethodSupplier;
import app.payment.SelectPaymentPresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.req.DefaultPayMethodReq;

import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemPayReq;
import com.galviza.jalrevo.teller.ui.mvp.contract.BettingConfirmPaymentOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import teller.api.TellerApiHolder;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp;
import com.galviza.jalrevo.teller.ui.activity.BettingWithdrawConfirmPaymentOrderActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * The betting withdraw confirmation presenter: the cashier preview calls come from
 * SelectPaymentPresenter, the redeem-code payment goes to the teller service.
 */
public final class BettingConfirmPaymentOrderPresenterImpl extends SelectPaymentPresenter
    implements BettingConfirmPaymentOrderContract.Presenter {

    /**
     * Shows the loading view, sends the payment on the io thread and hands the reply to
     * RedeemCodePayObserver on the main thread.
     */
    @Override
    public void bettingWithdrawRedeemCodePay(BettingWithdrawRedeemPayReq req) {
        BettingConfirmPaymentOrderContract.View view = (BettingConfirmPaymentOrderContract.View) this.view;
        if (view != null) {
            view.showLoadingView(true);
        }
        TellerApiHolder.getService().bettingWithdrawRedeemCodePay(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RedeemCodePayObserver(this));
    }

    /**
     * The default pay method for the withdrawal ([req] as the confirm button builds it), answered
     * through PaymentCallback 9 (the default method) and 10 (an error), as BasePreviewActivity's
     * own default-method query is.
     */
    public void queryBettingDefaultPayMethod(DefaultPayMethodReq req) {
        common.AppUtils2.launchRequest(this, (IBaseView) this.view, new PaymentMethodSupplier(req, 1),
                new PaymentCallback(this, 9), new PaymentCallback(this, 10), false, false);
    }

    /**
     * The teller order created for the withdrawal: the loading view closes, then a successful
     * order goes to the page's handleCreateTellerOrderResult; a failure shows its message.
     */
    public static final class CreateOrderObserver extends BaseObserver<CreateTellerOrderRsp> {
        public final BettingConfirmPaymentOrderPresenterImpl presenter;
        public final BettingWithdrawConfirmPaymentOrderActivity activity;

        public CreateOrderObserver(BettingConfirmPaymentOrderPresenterImpl presenter,
                                   BettingWithdrawConfirmPaymentOrderActivity activity) {
            this.presenter = presenter;
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(CreateTellerOrderRsp resp) {
            activity.showLoadingView(false);
            if (resp.isSuccess()) {
                activity.handleCreateTellerOrderResult(resp.data);
            } else {
                ToastUtils.showLong(resp.getRespMsg());
            }
        }

        @Override
        public void onFailure(String message) {
            activity.showLoadingView(false);
            ToastUtils.showLong(message);
        }
    }
}
