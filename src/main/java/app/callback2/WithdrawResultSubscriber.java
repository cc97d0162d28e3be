/*
 * An observer for the pay-result check on the withdraw result screen. It hands its subscription to
 * the activity and shows a short toast on failure. On a successful response it stores the response
 * data as the activity's payOrder and then calls initData again.
 */
package app.callback2;

import com.galviza.jalrevo.cash_in.ui.activity.WithdrawResultActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class WithdrawResultSubscriber extends BaseObserver {
    public final WithdrawResultActivity activity;

    public WithdrawResultSubscriber(WithdrawResultActivity withdrawResultActivity) {
        this.activity = withdrawResultActivity;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String str) {
        // The failure message is shown as given, with no fallback text.
        ToastUtils.showShort(str);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object obj) {
        CheckPayResp checkPayResp = (CheckPayResp) obj;
        // A null or unsuccessful response changes nothing and shows no message.
        if (checkPayResp == null || !checkPayResp.isSuccess()) {
            return;
        }
        WithdrawResultActivity withdrawResultActivity = this.activity;
        // payOrder is assigned before initData is called, so initData runs with the new order
        // already in place.
        withdrawResultActivity.payOrder = checkPayResp.getData();
        withdrawResultActivity.initData();
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        // Handing the Disposable to addSubscription puts it under the activity's subscription
        // handling.
        this.activity.addSubscription(disposable);
    }
}
