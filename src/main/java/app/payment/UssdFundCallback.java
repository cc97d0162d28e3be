/*
 * Handles the USSD funding response for a CheckPayPresenter request. When the response succeeds
 * and carries data, it serialises that data to JSON and opens a result screen chosen by the
 * send-money type, then finishes the view if it is an Activity. The order id, type and amount are
 * fixed at construction and forwarded as route extras.
 */
package app.payment;

import app.util.CommonUtils;
import app.util.HandlerWrapper;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.rsp.USSDFundResp;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class UssdFundCallback extends BaseObserver<USSDFundResp> {
    public final String orderId;
    public final String sendMoneyType;
    public final long amount;
    public final CheckPayPresenter presenter;

    public UssdFundCallback(CheckPayPresenter presenter, String type, String orderId, long amount) {
        this.presenter = presenter;
        this.sendMoneyType = type;
        this.orderId = orderId;
        this.amount = amount;
    }

    @Override // BaseObserver
    public void onSuccess(USSDFundResp uSSDFundResp) {
        // A null, unsuccessful or data-less response returns silently, so there is no navigation,
        // no toast, and the view stays open.
        if (uSSDFundResp == null || !uSSDFundResp.isSuccess() || uSSDFundResp.data == null) {
            return;
        }
        // Type "01" goes to the cash-in result route and is the only route that also carries the
        // amount, while every other type goes to the core USSD result route.
        if ("01".equals(this.sendMoneyType)) {
            // The Gson instance is taken from the HandlerWrapper singleton's target field through
            // an unchecked cast.
            ARouter.getInstance().build("/cashin/ussd_result").withString("extra_data", ((Gson) HandlerWrapper.getInstance().target).toJson(uSSDFundResp.data)).withString("extra_type", this.sendMoneyType).withString("orderId", this.orderId).withLong("extra_amount", this.amount).navigation();
        } else {
            ARouter.getInstance().build("/core/ussd_pay_result").withString("extra_data", ((Gson) HandlerWrapper.getInstance().target).toJson(uSSDFundResp.data)).withString("extra_type", this.sendMoneyType).withString("orderId", this.orderId).navigation();
        }
        // Type "04" takes the core route and also sends the select-payment-method page event after
        // navigation starts.
        if ("04".equals(this.sendMoneyType)) {
            CommonUtils.sendSelectPaymentMethodPageEvent();
        }
        IBaseView view = (IBaseView) this.presenter.view;
        // Only an Activity view is finished, and any other kind of view stays as it is after
        // navigation.
        if (view instanceof Activity) {
            ((Activity) view).finish();
        }
    }

    @Override // BaseObserver
    public void onFailure(String str) {
        ToastUtils.showLong(str);
    }

    @Override // BaseObserver
    public void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }
}
