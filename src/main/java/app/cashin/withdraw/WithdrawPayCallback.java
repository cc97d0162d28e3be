/*
 * Receives the result of a withdraw pay-by-order request and decides what happens next on the
 * confirm-and-pay screen. A failed call or a server-side failure response shows an error dialog. A
 * success whose data asks for verification builds a CheckPayReq, starts the verification screen
 * and finishes this activity. Any other success opens the withdraw result screen and broadcasts a
 * message event. The loading dialog is hidden on every path. The Disposable handed to onSubscribe
 * is registered with the activity, so the activity holds the subscription for this request.
 */
package app.cashin.withdraw;

import app.util.HandlerWrapper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.ui.WithdrawBasePreviewActivity;
import com.galviza.jalrevo.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.message.MessageEvent;
import com.galviza.jalrevo.core.bean.payment.CheckPayReq;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.ui.activity.PayVerificationLauncher;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public final class WithdrawPayCallback extends BaseObserver {

    public final ConfirmAndPayWithdrawOrderActivity activity;

    public WithdrawPayCallback(ConfirmAndPayWithdrawOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String msg) {
        // The loading dialog is hidden before the error dialog is shown, so the two are never on
        // screen together.
        activity.showLoadingDialog(false);
        WithdrawBasePreviewActivity.showErrorDialog(activity, msg);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the observed call yields a PayByOrderResp; any other result type throws
        // ClassCastException here.
        PayByOrderResp resp = (PayByOrderResp) result;
        if (resp.isSuccess()) {
            // This path hides the loading dialog itself, because the early return skips the shared
            // hide at the end of the method.
            if (null == resp.getData()) {
                ToastUtils.showShort("Server return null");
                activity.showLoadingDialog(false);
                return;
            }
            if (resp.getData().flag) {
                // 需要验证，组装CheckPayReq并拉起验证页面
                CheckPayReq checkPayReq = new CheckPayReq();
                // The order number comes from the activity. The order type and transaction type
                // are fixed literals for this withdraw flow.
                checkPayReq.orderNo = activity.orderNo;
                checkPayReq.orderType = "3";
                checkPayReq.transType = "02";
                // 以下字段将从PayByOrderResp中获取
                checkPayReq.payId = resp.getData().payId;
                checkPayReq.subPayId = resp.getData().subPayId;
                checkPayReq.url = resp.getData().url;
                checkPayReq.verifyMethod = resp.getData().verifyMethod;
                checkPayReq.payRouteId = resp.getData().payRouteId;
                // The pay amount is taken from the activity, not from the response.
                checkPayReq.payAmount = activity.amount;
                checkPayReq.transType = "02";
                // If orderData has no readable payFee, the exception is only printed and feeAmount
                // keeps its default. Verification still goes ahead.
                try {
                    checkPayReq.feeAmount = HandlerWrapper.getJsonLong(resp.getData().orderData, "payFee");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PayVerificationLauncher launcher = new PayVerificationLauncher(activity);
                launcher.checkPayReq = checkPayReq;
                launcher.forceNoNightMode = false;
                // Without a selected card the value is 0. A card whose accountType equals
                // "MobileWallet" gives 8, and any other card gives 5.
                launcher.receiverAccountType = null == activity.selectedBankCard ? 0 :
                        "MobileWallet".equals(activity.selectedBankCard.accountType) ?
                                8 : 5;
                launcher.launch();
                // This activity finishes right after the verification screen is launched. The
                // shared hide at the end of the method still runs afterwards.
                activity.finish();
            } else {
                // The response data is passed whole as a Parcelable to the result screen. This
                // activity is not finished on this branch.
                ARouter.getInstance().build("/cashin_out/withdraw_result")
                        .withParcelable("extra_data", resp.getData())
                        .navigation();
                // Posted on the default EventBus with code 8 and an empty text, for any subscriber
                // registered for MessageEvent.
                MessageEvent messageEvent = new MessageEvent(8, "");
                EventBus.getDefault().post(messageEvent);
            }
        } else {
            // The message shown comes from the response, unlike onFailure, which receives its text
            // directly.
            WithdrawBasePreviewActivity.showErrorDialog(activity, resp.getRespMsg());
        }
        // Reached on every path except the null-data return, which hides the dialog itself.
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is handed to the activity, which holds it alongside its other
        // subscriptions.
        activity.addSubscription(d);
    }

}
