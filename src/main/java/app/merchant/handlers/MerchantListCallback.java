/*
 * Handles the merchant lookup result for ThirdPartyMerchantActivity. On a successful response it
 * stores the merchant, sets the title and loads the merchant's service link in the WebView.
 * Otherwise it hides and resets the progress bar and shows the error message as a toast. The
 * subscription is registered with the activity when the request starts.
 */
package app.merchant.handlers;

import android.view.View;

import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantListResp;
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantResp;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity;
import com.galviza.jalrevo.util.ToastUtils;

import com.galviza.jalrevo.core.base.BaseObserver;

import io.reactivex.disposables.Disposable;

public final class MerchantListCallback extends BaseObserver {
    public final ThirdPartyMerchantActivity activity;

    public MerchantListCallback(ThirdPartyMerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String message) {
        ThirdPartyMerchantActivity activity = this.activity;
        activity.progressBar.setVisibility(View.GONE);
        activity.progressBar.setProgress(0);
        ToastUtils.showLong(message);
    }

    @Override
    public final void onSuccess(Object response) {
        ThirdPartyMerchantResp resp = (ThirdPartyMerchantResp) response;
        boolean success = resp.isSuccess();
        ThirdPartyMerchantActivity activity = this.activity;
        // A successful response with null data stores null in activity.merchant and returns
        // without touching the progress bar or showing a message.
        if (success) {
            ThirdPartyMerchantListResp.ThirdPartyMerchant data = resp.getData();
            activity.merchant = data;
            if (data != null) {
                activity.titleBar.setTitle(data.getMerchantName());
                // activity.merchant is the same object as data here, assigned just above.
                activity.webView.loadUrl(activity.merchant.getServiceLink());
                return;
            }
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
        activity.progressBar.setProgress(0);
        ToastUtils.showLong(resp.getRespMsg());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.activity.addSubscription(disposable);
    }
}
