/*
 * Receives a payment check reply for FundResultActivity. It stores the reply's data as the
 * activity's pay order and calls initData so the screen is built from it. The subscription is
 * registered with the activity.
 */
package app.callback2;

import com.galviza.jalrevo.cash_in.ui.activity.FundResultActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class PayResultCallback extends BaseObserver {
    public final FundResultActivity activity;

    public PayResultCallback(FundResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object response) {
        CheckPayResp checkPayResp = (CheckPayResp) response;
        // A null or unsuccessful reply changes nothing and shows no message. Only onFailure shows
        // a toast.
        if (checkPayResp != null && checkPayResp.isSuccess()) {
            PayByOrderResp.DataBean dataBean = checkPayResp.getData();
            // getData is stored as returned, even if null, before initData runs.
            activity.payOrder = dataBean;
            activity.initData();
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
    }
}
