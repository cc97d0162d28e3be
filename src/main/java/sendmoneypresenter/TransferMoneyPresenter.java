package sendmoneypresenter;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;
import com.galviza.jalrevo.send_money.contract.TransferMoneyContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * The send-money amount page's presenter. The page sends the order; the observer below hands the
 * reply back to the attached view.
 */
public final class TransferMoneyPresenter extends BasePresenter<TransferMoneyContract.IView>
        implements TransferMoneyContract.IPresenter<TransferMoneyContract.IView> {

    /**
     * The order created for req: the loading view closes, then the reply goes with the request to
     * handleCreateOrderResult; a failure shows its message.
     */
    public static final class TransferOrderSubscriber extends BaseObserver<TransferOrderCreateResp> {
        public final TransferMoneyPresenter presenter;
        public final PreOrderBaseReq req;

        public TransferOrderSubscriber(TransferMoneyPresenter presenter, PreOrderBaseReq req) {
            this.presenter = presenter;
            this.req = req;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(TransferOrderCreateResp resp) {
            TransferMoneyContract.IView view = presenter.view;
            if (view != null) {
                view.showLoadingView(false);
                view.handleCreateOrderResult(req, resp);
            }
        }

        @Override
        public void onFailure(String message) {
            TransferMoneyContract.IView view = presenter.view;
            if (view != null) {
                view.showLoadingView(false);
                ToastUtils.showShort(message);
            }
        }
    }
}
