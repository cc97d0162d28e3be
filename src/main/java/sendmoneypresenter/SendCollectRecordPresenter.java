package sendmoneypresenter;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.send_money.bean.QueryRecordReq;
import com.galviza.jalrevo.send_money.bean.QueryRecordResp;
import com.galviza.jalrevo.send_money.contract.SendCollectRecordContract;

import app.sendmoney.api.SendMoneyApis;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The record list page's presenter: each page of send or collect records goes to the view, a
 * failure to showQueryError.
 */
public final class SendCollectRecordPresenter extends BasePresenter<SendCollectRecordContract.IView>
        implements SendCollectRecordContract.IPresenter<SendCollectRecordContract.IView> {

    @Override
    public void querySendRecordList(QueryRecordReq req) {
        SendMoneyApis.service.queryTransferRecord(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecordObserver(this, true));
    }

    @Override
    public void queryCollectRecordList(QueryRecordReq req) {
        SendMoneyApis.service.queryCollectRecord(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecordObserver(this, false));
    }

    /** One page of records: send pages go to showSendRecordList, collect pages to showCollectRecordList. */
    public static final class RecordObserver extends BaseObserver<QueryRecordResp> {
        public final SendCollectRecordPresenter presenter;
        public final boolean send;

        public RecordObserver(SendCollectRecordPresenter presenter, boolean send) {
            this.presenter = presenter;
            this.send = send;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            presenter.addSubscription(disposable);
        }

        @Override
        public void onSuccess(QueryRecordResp resp) {
            SendCollectRecordContract.IView view = presenter.view;
            if (view == null) {
                return;
            }
            if (send) {
                view.showSendRecordList(resp);
            } else {
                view.showCollectRecordList(resp);
            }
        }

        @Override
        public void onFailure(String message) {
            SendCollectRecordContract.IView view = presenter.view;
            if (view != null) {
                view.showQueryError(message);
            }
        }
    }
}
