package presenter;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.MobileWalletNameResp;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.core.ui.mvp.contract.UseMobileWalletContract;

import io.reactivex.disposables.Disposable;

/**
 * The use-mobile-wallet page's presenter. The page sends the wallet list and wallet name queries;
 * the two observers below hand the replies back to the attached view.
 */
public final class MobileWalletPresenter extends BasePresenter<UseMobileWalletContract.IView> {

    /**
     * The wallet name of the number on the chosen wallet: the reply goes to showMobileWalletName,
     * a failure to showError. No view means the reply is dropped.
     */
    public static final class WalletNameCallback extends BaseObserver<MobileWalletNameResp> {
        public final MobileWalletPresenter presenter;

        public WalletNameCallback(MobileWalletPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(MobileWalletNameResp resp) {
            UseMobileWalletContract.IView view = presenter.view;
            if (view != null) {
                view.showMobileWalletName(resp);
            }
        }

        @Override
        public void onFailure(String message) {
            UseMobileWalletContract.IView view = presenter.view;
            if (view != null) {
                view.showError(message);
            }
        }
    }

    /**
     * The mobile wallets of the country: the reply goes to showTelecomOperatorResp, a failure to
     * showError. No view means the reply is dropped.
     */
    public static final class WalletListCallback extends BaseObserver<MobileWalletResp> {
        public final MobileWalletPresenter presenter;

        public WalletListCallback(MobileWalletPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(MobileWalletResp resp) {
            UseMobileWalletContract.IView view = presenter.view;
            if (view != null) {
                view.showTelecomOperatorResp(resp);
            }
        }

        @Override
        public void onFailure(String message) {
            UseMobileWalletContract.IView view = presenter.view;
            if (view != null) {
                view.showError(message);
            }
        }
    }
}
