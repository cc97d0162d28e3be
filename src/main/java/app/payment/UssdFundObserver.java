/*
 * Handles the response of a USSD funding request and moves from the current screen to a result
 * page. A successful response with data is serialized to JSON with the shared Gson instance and
 * passed through ARouter. Type "01" goes to the cash-in result route, and any other type to the
 * core USSD pay result route. Type "04" also sends the select-payment-method page event. The
 * current view is finished when it is an Activity.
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

public final class UssdFundObserver extends BaseObserver {
    /**
     * Forwarded to the result page only for type "01"; the other route receives no amount.
     */
    public final long amount;
    public final String orderId;
    public final BasePaymentPresenter presenter;
    public final String type;

    public UssdFundObserver(BasePaymentPresenter basePaymentPresenter, String str, String str2, long j) {
        this.presenter = basePaymentPresenter;
        this.type = str;
        this.orderId = str2;
        this.amount = j;
    }

    @Override
    public final void onFailure(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public final void onSuccess(Object obj) {
        USSDFundResp uSSDFundResp = (USSDFundResp) obj;
        // A null response, an unsuccessful response or null data means no navigation and no
        // finish, and no message is shown.
        if (uSSDFundResp != null && uSSDFundResp.isSuccess() && uSSDFundResp.data != null) {
            String str = this.type;
            boolean equals = "01".equals(str);
            String str2 = this.orderId;
            if (equals) {
                ARouter.getInstance().build("/cashin/ussd_result").withString("extra_data", ((Gson) HandlerWrapper.getInstance().target).toJson(uSSDFundResp.data)).withString("extra_type", str).withString("orderId", str2).withLong("extra_amount", this.amount).navigation();
            } else {
                ARouter.getInstance().build("/core/ussd_pay_result").withString("extra_data", ((Gson) HandlerWrapper.getInstance().target).toJson(uSSDFundResp.data)).withString("extra_type", str).withString("orderId", str2).navigation();
            }
            // Checked separately from "01", so "04" takes the core route and also fires the event.
            if ("04".equals(str)) {
                CommonUtils.sendSelectPaymentMethodPageEvent();
            }
            IBaseView iBaseView = (IBaseView) this.presenter.view;
            // A null or non-Activity view fails instanceof, so the screen stays open after
            // navigation.
            if (iBaseView instanceof Activity) {
                ((Activity) iBaseView).finish();
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }
}
