package presenter;

import app.payment.SelectPaymentPresenter;

import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemPayReq;
import com.galviza.jalrevo.teller.ui.mvp.contract.BettingConfirmPaymentOrderContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import teller.api.TellerApiHolder;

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
}
