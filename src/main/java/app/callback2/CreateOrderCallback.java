/*
 * Handles the reply to a cash-out order creation for ConfirmAndPayWithdrawOrderActivity. When an
 * order number comes back, it stores that number and the previewed pay amount on the activity and
 * starts payment. Otherwise it hides the loading dialog and reports the problem. onSubscribe keeps
 * no reference to the subscription.
 */
package app.callback2;

import app.log.Logger;

import com.galviza.jalrevo.cash_in.bean.response.CreateCashInOutOrderRsp;
import com.galviza.jalrevo.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.OrderStatusData;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 创建订单回调
 */
public final class CreateOrderCallback extends BaseObserver {
    public final ConfirmAndPayWithdrawOrderActivity activity;

    public CreateOrderCallback(ConfirmAndPayWithdrawOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Object output) {
        CreateCashInOutOrderRsp response = (CreateCashInOutOrderRsp) output;
        // A null reply only hides the loading dialog, with no message.
        if (response == null) {
            activity.showLoadingDialog(false);
            return;
        }
        OrderStatusData data = response.data;
        if (data != null) {
            activity.orderNo = data.getOrderNo();
            // The amount comes from the earlier preview, so previewInfo has to be non-null when
            // this reply arrives.
            activity.amount = activity.previewInfo.payAmount;
            // The loading dialog is left showing on this path while payByOrder continues.
            activity.payByOrder();
        } else {
            activity.showLoadingDialog(false);
            Logger.e(activity.TAG, "createCashInOrder() , OrderStatusData == null, no orderNo returned");
            ToastUtils.showShort("create cash-in order fail,no orderId returned");
        }
    }

    @Override
    public void onFailure(String msg) {
        Logger.e(activity.TAG, "onFailure:" + msg);
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }
}
