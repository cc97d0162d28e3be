package presenter;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.send_money.bean.QueryVoucherResp;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp;
import com.galviza.jalrevo.send_money.contract.TransferContract;

import io.reactivex.disposables.Disposable;

/**
 * The voucher list page's presenter. The page sends the list query and the cancel requests; the
 * observers below hand the replies to the attached view.
 */
public final class VoucherListPresenter extends BasePresenter<TransferContract.IView>
        implements TransferContract.IPresenter<TransferContract.IView> {

    /** The list: success goes to showTransactionList, failure to showTransactionError. */
    public static final class QueryTransactionObserver extends BaseObserver<QueryVoucherResp> {
        public final VoucherListPresenter presenter;

        public QueryTransactionObserver(VoucherListPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(QueryVoucherResp resp) {
            TransferContract.IView view = presenter.view;
            if (view != null) {
                view.showTransactionList(resp);
            }
        }

        @Override
        public void onFailure(String message) {
            TransferContract.IView view = presenter.view;
            if (view != null) {
                view.showTransactionError(message);
            }
        }
    }

    /** A declined voucher of orderId: the reply goes to showCancelVoucherResult, a failure to rejectError. */
    public static final class CancelVoucherObserver extends BaseObserver<ApplyVoucherResp> {
        public final VoucherListPresenter presenter;
        public final String orderId;

        public CancelVoucherObserver(VoucherListPresenter presenter, String orderId) {
            this.presenter = presenter;
            this.orderId = orderId;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(ApplyVoucherResp resp) {
            TransferContract.IView view = presenter.view;
            if (view != null) {
                view.showCancelVoucherResult(resp, orderId);
            }
        }

        @Override
        public void onFailure(String message) {
            TransferContract.IView view = presenter.view;
            if (view != null) {
                view.rejectError(message);
            }
        }
    }

    /** A cancelled money request of orderId: the reply goes to showRejectResult, a failure to rejectError. */
    public static final class CancelRequestMoneyObserver extends BaseObserver<ApplyVoucherResp> {
        public final VoucherListPresenter presenter;
        public final String orderId;

        public CancelRequestMoneyObserver(VoucherListPresenter presenter, String orderId) {
            this.presenter = presenter;
            this.orderId = orderId;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(ApplyVoucherResp resp) {
            TransferContract.IView view = presenter.view;
            if (view != null) {
                view.showRejectResult(resp, orderId);
            }
        }

        @Override
        public void onFailure(String message) {
            TransferContract.IView view = presenter.view;
            if (view != null) {
                view.rejectError(message);
            }
        }
    }
}
