/*
 * Handles the order-detail query for the QR payment success screen. Every outcome hides the
 * loading dialog; a successful response with detail data plays the result animation and fills the
 * screen's amount, points, shop and order views, while a business failure or a transport failure
 * is shown as a short toast. The subscription is handed to the activity through addSubscription,
 * and errors pass to the base observer's handling before the dialog is hidden.
 */
package qrpay;

import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.core.util.AmountUtils;
import com.galviza.jalrevo.core.util.AccountNoFormatter;

import app.resources9.ResourceIds;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.QueryAcqOrderDetailRsp;
import com.galviza.jalrevo.ui.activity.qr.QrcodePayMoneySuccessActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class PaySuccessQueryCallback extends BaseObserver {
    public final QrcodePayMoneySuccessActivity activity;

    public PaySuccessQueryCallback(QrcodePayMoneySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        this.activity.addSubscription(d);
    }

    @Override
    public final void onSuccess(Object data) {
        QueryAcqOrderDetailRsp response = (QueryAcqOrderDetailRsp) data;
        QrcodePayMoneySuccessActivity activity = this.activity;
        // Hidden before the response is checked, so the dialog closes on every path, including a
        // success with no data.
        activity.showLoadingDialog(false);
        if (response.isSuccess()) {
            // Stored before the null check, so a successful response without data leaves
            // orderDetail null and the views unchanged.
            activity.orderDetail = response.data;
            if (activity.orderDetail != null) {
                activity.resultAnimView.playAnimation();
                AccountNoFormatter.onTransferSuccess();
                activity.resultTextTv.setText(ResourceIds.core_success_upper);
                // Title amount and actual payment both show payAmount, while amountTv shows
                // orderAmount.
                activity.titleAmountTv.setText(AmountUtils.formatAmount(activity.orderDetail.payAmount));
                activity.resultContent.setVisibility(View.VISIBLE);
                activity.amountTv.setText(AmountUtils.formatAmount(activity.orderDetail.orderAmount));
                TextView textView = activity.pointsEarnedTv;
                // Building a string makes setText receive text whatever type returnPoint has, so a
                // number is not taken as a resource id.
                StringBuilder sb = new StringBuilder();
                sb.append(activity.orderDetail.returnPoint);
                textView.setText(sb.toString());
                activity.storeNameTv.setText(activity.orderDetail.shopName);
                activity.actualPaymentTv.setText(AmountUtils.formatAmount(activity.orderDetail.payAmount));
                // The order number comes from the activity, not from the response.
                activity.orderNumberTv.setText(activity.orderNo);
                activity.vatTv.setText(AmountUtils.formatAmount(activity.orderDetail.taxFee));
                activity.feeTv.setText(AmountUtils.formatAmount(activity.orderDetail.payFee));
                activity.couponTv.setText(AmountUtils.formatAmount(activity.orderDetail.couponAmount));
                return;
            }
            return;
        }
        // Reached when isSuccess is false; the server's message is shown and the loading dialog is
        // already hidden.
        ToastUtils.showShort(response.getRespMsg());
    }

    @Override
    public final void onFailure(String s) {
        this.activity.showLoadingDialog(false);
        ToastUtils.showShort(s);
    }

    @Override
    public final void onError(Throwable t) {
        // The base observer handles the error first, then the dialog is closed.
        super.onError(t);
        this.activity.showLoadingDialog(false);
    }
}
