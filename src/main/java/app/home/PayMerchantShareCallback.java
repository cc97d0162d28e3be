/*
 * Handles the response to a share-order request after a merchant payment. It closes the loading
 * dialog, then either opens the share flow with a message built from the user's nickname, the
 * formatted amount and the returned link, or toasts the error text. Its subscription's disposable
 * is handed to the activity.
 */
package app.home;

import android.text.TextUtils;

import app.click2.ShareStringIds;
import app.device.CommonUtils;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.ShareOrderRsp;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.ui.activity.PayMerchantResultActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class PayMerchantShareCallback extends BaseObserver<ShareOrderRsp> {
    public final PayMerchantResultActivity activity;
    public final long amount;
    public final User user;

    public PayMerchantShareCallback(
            PayMerchantResultActivity payMerchantResultActivity, User user, long amount) {
        this.activity = payMerchantResultActivity;
        this.user = user;
        this.amount = amount;
    }

    @Override
    public final void onSuccess(ShareOrderRsp shareOrderRsp) {
        String share_log_bill_payment_info;
        ShareOrderRsp rsp = shareOrderRsp;
        // The loading dialog is dismissed first on every success path, including a successful
        // response that has no link.
        this.activity.showLoadingDialog(false);
        if (rsp.isSuccess()) {
            // With an empty url nothing is shared and no message is shown.
            if (!TextUtils.isEmpty(rsp.url)) {
                String nickName = this.user.getNickName();
                String formatCurrency = app.util.CommonUtils.formatCurrency(this.amount, true);
                String url = rsp.url;
                // Nickname, formatted amount and link are passed to the string as format arguments
                // in that order.
                share_log_bill_payment_info = this.activity.getString(
                        ShareStringIds.share_airtime_bill_info,
                                new Object[]{nickName, formatCurrency, url});
                CommonUtils.shareText(this.activity, share_log_bill_payment_info);
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public final void onFailure(String str) {
        this.activity.showLoadingDialog(false);
        ToastUtils.showLong(str);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.activity.addSubscription(disposable);
    }
}
