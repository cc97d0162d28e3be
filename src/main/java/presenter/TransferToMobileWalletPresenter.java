package presenter;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.MobileWalletNameResp;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.contract.TransferToMobileWalletContract;

import io.reactivex.disposables.Disposable;

/**
 * The mobile wallet transfer page's presenter. The page sends the account-name lookup and the
 * order itself; the two observers below hand the replies back to the attached view.
 */
public final class TransferToMobileWalletPresenter extends BasePresenter<TransferToMobileWalletContract.IView>
        implements TransferToMobileWalletContract.IPresenter<TransferToMobileWalletContract.IView> {

    /**
     * The account name of the number on the chosen wallet: success goes to showMobileWalletName,
     * failure to showMobileWalletNameError. No view means the reply is dropped.
     */
    public static final class QueryWalletNameObserver extends BaseObserver<MobileWalletNameResp> {
        public final TransferToMobileWalletPresenter presenter;

        public QueryWalletNameObserver(TransferToMobileWalletPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(MobileWalletNameResp resp) {
            TransferToMobileWalletContract.IView view = presenter.view;
            if (view != null) {
                view.showMobileWalletName(resp);
            }
        }

        @Override
        public void onFailure(String message) {
            TransferToMobileWalletContract.IView view = presenter.view;
            if (view != null) {
                view.showMobileWalletNameError(message);
            }
        }
    }

    /**
     * The order created for [req]: the loading view closes, then the reply goes with the request
     * to handleCreateOrderResult; a failure is shown through showMobileWalletError.
     */
    public static final class CreateOrderObserver extends BaseObserver<TransferOrderCreateResp> {
        public final TransferToMobileWalletPresenter presenter;
        public final PreOrderBaseReq req;

        public CreateOrderObserver(TransferToMobileWalletPresenter presenter, PreOrderBaseReq req) {
            this.presenter = presenter;
            this.req = req;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(TransferOrderCreateResp resp) {
            TransferToMobileWalletContract.IView view = presenter.view;
            if (view != null) {
                view.showLoadingView(false);
                view.handleCreateOrderResult(req, resp);
            }
        }

        @Override
        public void onFailure(String message) {
            TransferToMobileWalletContract.IView view = presenter.view;
            if (view != null) {
                view.showLoadingView(false);
                view.showMobileWalletError(message);
            }
        }
    }
}
