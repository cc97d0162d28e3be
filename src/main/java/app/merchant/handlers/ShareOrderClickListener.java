/*
 * Starts the share flow for a merchant order. On click it shows the loading dialog, sends a
 * ShareOrderReq for the order number through the API service, and lets ShareOrderCallback turn the
 * response into share text.
 */
package app.merchant.handlers;

import android.view.View;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.req.ShareOrderReq;
import com.galviza.jalrevo.core.db.entity.User;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantOrderDetailActivity;

import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ShareOrderClickListener implements View.OnClickListener {
    public final ThirdPartyMerchantOrderDetailActivity activity;
    public final long timestamp;
    public final String orderNo;
    public final String title;

    public ShareOrderClickListener(ThirdPartyMerchantOrderDetailActivity activity, long timestamp, String orderNo, String title) {
        this.activity = activity;
        this.timestamp = timestamp;
        this.orderNo = orderNo;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        int flag = ThirdPartyMerchantOrderDetailActivity.DEFAULT_CODE;
        ThirdPartyMerchantOrderDetailActivity activity = this.activity;
        activity.showLoadingDialog(true);
        ShareOrderReq req = new ShareOrderReq();
        req.orderNo = orderNo;
        // The request always carries transType "35"; only orderNo varies per listener.
        req.transType = "35";
        // The user is read at click time, not at construction, and passed to the callback for the
        // nickname.
        User user = BaseApplication.getInstance().getUser();
        // The call runs on the io scheduler and its result is observed on the main thread. The
        // callback needs the main thread because it hides the dialog and may show a toast or share
        // sheet.
        NetworkClients.instance.apiService.shareOrder(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareOrderCallback(activity, user, timestamp, title));
    }
}
