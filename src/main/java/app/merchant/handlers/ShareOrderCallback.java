/*
 * Receives the share-order response that ShareOrderClickListener requests and builds the share
 * text from it. It hides the loading dialog on every outcome. On success with a non-empty url, it
 * formats share_third_party_service_bill_info with the user's nickname, the formatted timestamp
 * value, the title and the url, and passes the text to ShareUtils.shareText. A failed response
 * shows its message as a toast.
 */
package app.merchant.handlers;

import app.share.ShareUtils;
import app.util.CommonUtils;

import android.text.TextUtils;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.ShareOrderRsp;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantOrderDetailActivity;
import com.galviza.jalrevo.util.ToastUtils;

import app.click2.ShareStringIds;

import io.reactivex.disposables.Disposable;

public final class ShareOrderCallback extends BaseObserver {

    public final ThirdPartyMerchantOrderDetailActivity activity;
    public final User user;
    /**
     * Passed to CommonUtils.formatCurrency with true and used as the second format argument.
     */
    public final long timestamp;
    public final String title;

    public ShareOrderCallback(ThirdPartyMerchantOrderDetailActivity activity, User user, long timestamp, String title) {
        this.activity = activity;
        this.user = user;
        this.timestamp = timestamp;
        this.title = title;
    }

    @Override
    public final void onFailure(String message) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(message);
    }

    @Override
    public final void onSuccess(Object response) {
        ShareOrderRsp rsp = (ShareOrderRsp) response;
        ThirdPartyMerchantOrderDetailActivity activity2 = this.activity;
        activity2.showLoadingDialog(false);
        // A successful response with an empty or null url closes the dialog and shares nothing.
        if (rsp.isSuccess()) {
            if (!TextUtils.isEmpty(rsp.url)) {
                // The argument order must match the placeholders in
                // share_third_party_service_bill_info: nickname, formatted value, title, url.
                Object[] args = new Object[4];
                args[0] = this.user.getNickName();
                args[1] = CommonUtils.formatCurrency(this.timestamp, true);
                String url = rsp.url;
                int billInfoRes = ShareStringIds.share_third_party_service_bill_info;
                args[2] = this.title;
                args[3] = url;
                ShareUtils.shareText(activity2, activity2.getString(billInfoRes, args));
                return;
            }
            return;
        }
        ToastUtils.showLong(rsp.getRespMsg());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.activity.addSubscription(disposable);
    }
}
