package presenter;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.rsp.VoucherAndLuckyMoneyListRsp;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp;
import com.galviza.jalrevo.send_money.contract.VoucherAndLuckyMoneyContract;

import io.reactivex.disposables.Disposable;

/**
 * The voucher list page's presenter. The page sends the list query and the cancel requests; the
 * observers below hand the replies to the attached view.
 */
public final class VoucherAndLuckyMoneyPresenter extends BasePresenter<VoucherAndLuckyMoneyContract.IView>
        implements VoucherAndLuckyMoneyContract.IPresenter<VoucherAndLuckyMoneyContract.IView> {

    /** The list: success goes to showTransactionList, failure to showTransactionError. */
    public static final class VoucherListObserver extends BaseObserver<VoucherAndLuckyMoneyListRsp> {
        public final VoucherAndLuckyMoneyPresenter presenter;

        public VoucherListObserver(VoucherAndLuckyMoneyPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(VoucherAndLuckyMoneyListRsp resp) {
            VoucherAndLuckyMoneyContract.IView view = presenter.view;
            if (view != null) {
                view.showTransactionList(resp);
            }
        }

        @Override
        public void onFailure(String message) {
            VoucherAndLuckyMoneyContract.IView view = presenter.view;
            if (view != null) {
                view.showTransactionError(message);
            }
        }
    }

    /** A declined voucher of orderId: the reply goes to showCancelVoucherResult, a failure to rejectError. */
    public static final class CancelVoucherObserver extends BaseObserver<ApplyVoucherResp> {
        public final VoucherAndLuckyMoneyPresenter presenter;
        public final String orderId;

        public CancelVoucherObserver(VoucherAndLuckyMoneyPresenter presenter, String orderId) {
            this.presenter = presenter;
            this.orderId = orderId;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(ApplyVoucherResp resp) {
            VoucherAndLuckyMoneyContract.IView view = presenter.view;
            if (view != null) {
                view.showCancelVoucherResult(resp, orderId);
            }
        }

        @Override
        public void onFailure(String message) {
            VoucherAndLuckyMoneyContract.IView view = presenter.view;
            if (view != null) {
                view.rejectError(message);
            }
        }
    }

    /** A cancelled money request of orderId: the reply goes to showRejectResult, a failure to rejectError. */
    public static final class CancelRequestMoneyObserver extends BaseObserver<ApplyVoucherResp> {
        public final VoucherAndLuckyMoneyPresenter presenter;
        public final String orderId;

        public CancelRequestMoneyObserver(VoucherAndLuckyMoneyPresenter presenter, String orderId) {
            this.presenter = presenter;
            this.orderId = orderId;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(ApplyVoucherResp resp) {
            VoucherAndLuckyMoneyContract.IView view = presenter.view;
            if (view != null) {
                view.showRejectResult(resp, orderId);
            }
        }

        @Override
        public void onFailure(String message) {
            VoucherAndLuckyMoneyContract.IView view = presenter.view;
            if (view != null) {
                view.rejectError(message);
            }
        }
    }
}
