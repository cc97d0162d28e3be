/*
 * Exposes methods to a merchant web page through the WebView JavaScript bridge and routes each
 * call into the owning ThirdPartyMerchantActivity. WebView calls these methods off the main
 * thread, so any UI work is passed to runOnUiThread or posted to the WebView. Calls that expect an
 * answer store their callback id in the activity's callbackIds map under a fixed key, then
 * navigate or hand a task to the UI thread. The user-info call answers directly through
 * invokeJsCallback and remembers its batch number in shared preferences.
 */
package app.merchant.handlers;

import app.util.AppCommonUtils;
import app.util.HandlerWrapper;
import app.util.IntentFactory;
import app.update.LocationManager2;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.circler.TaskRunnable;
import com.galviza.jalrevo.core.bean.LocationRecord;
import com.galviza.jalrevo.main.export.bean.req.MerchantOrderCheckSignReq;
import com.galviza.jalrevo.main.export.bean.req.ThirdAuthorizationCodeReq;
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.SPUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.debug.DispatchRunnable;
import logging.Logger2;

import org.json.JSONObject;

public final class MerchantJsBridge {
    public final ThirdPartyMerchantActivity activity;

    public MerchantJsBridge(ThirdPartyMerchantActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getBrandJalreVoRequest(String json, String callbackId) {
        ThirdPartyMerchantActivity activity = this.activity;
        // Stored under "ID_1", while the other bridge calls use "ID_2" and "ID_3". Each pending
        // request therefore keeps its own slot, and a repeat call of the same method replaces the
        // earlier id.
        activity.callbackIds.put("ID_1", callbackId);
        HandlerWrapper.getInstance().getClass();
        MerchantOrderCheckSignReq req = HandlerWrapper.fromJson2(json, MerchantOrderCheckSignReq.class);
        activity.runOnUiThread(new TaskRunnable(9, this, req));
    }

    @JavascriptInterface
    public void goToHomePage() {
        AppCommonUtils.gotoHome(null);
    }

    @JavascriptInterface
    public void jumpToPage(String url) {
        Intent intent = IntentFactory.createIntent(this.activity, url);
        // createIntent can return null for a url it cannot map, and then nothing is opened.
        if (intent != null) {
            ActivityUtils.startActivity(intent);
        }
    }

    @JavascriptInterface
    public void onBack() {
        DispatchRunnable backAction = new DispatchRunnable(this, 1);
        this.activity.runOnUiThread(backAction);
    }

    @JavascriptInterface
    public void pickContact(String contactKey) {
        ThirdPartyMerchantActivity activity = this.activity;
        activity.callbackIds.put("ID_3", contactKey);
        // Opens the local contact route for a result with request code 393. verifyJalreVoPin uses
        // 392, so the two results can be told apart.
        ARouter.getInstance().build("/contact/local").navigation(activity, 393);
    }

    @JavascriptInterface
    public void requestAuthorization(String json) {
        ThirdAuthorizationCodeReq req = HandlerWrapper.fromJson2(json, ThirdAuthorizationCodeReq.class);
        // The authorization answers the page under the request's own callback id.
        this.activity.runOnUiThread(() -> this.activity.startAuthorization(req, req.getCallbackID()));
    }

    @JavascriptInterface
    public void requestUploadUserInfo(String batchNo, String callbackId) {
        ThirdPartyMerchantActivity activity = this.activity;
        long currentTimeMillis = System.currentTimeMillis();
        // lastUpload is the stored time plus 3600000 ms, which is one hour. With no stored time,
        // the default 0 makes expired true on any call.
        long lastUpload = SPUtils.getInstance().getLong("last_upload_user_info", 0L) + 3600000L;
        boolean expired = currentTimeMillis > lastUpload;
        String lastBatchNo = SPUtils.getInstance().getString("last_upload_user_info_batch_no");
        // Within an hour of the last upload the previous batch number is reused
        boolean needUpload = TextUtils.isEmpty(lastBatchNo) || expired;
        // Example: a stored upload with batch A and a call 30 minutes later with batch B gives
        // expired false and a non-empty A. A is sent and the preferences stay unchanged. A call 61
        // minutes later sends B and stores it.
        JSONObject params = new JSONObject();
        try {
            params.put("batchNo", needUpload ? batchNo : lastBatchNo);
            params.put("advertising_id", LocationManager2.getInstance().getAdvertisingId());
            LocationRecord record = LocationManager2.getInstance().getLastLocation();
            if (record != null) {
                params.put("latitude", record.getLatitude());
                params.put("longitude", record.getLongitude());
            } else {
                // Used when getLastLocation returns null, so both keys are present unless a put
                // throws.
                params.put("latitude", 9999.0);
                params.put("longitude", 9999.0);
            }
        } catch (Exception e) {
            // A failed put is only logged. The callback still fires with whatever fields were
            // added before it.
            Logger2.e(activity.TAG, "onActivityResult1: ", e);
        }
        // Posted to the WebView so the callback runs on its thread. params is filled before this
        // line, so the preference writes below do not change what is sent.
        activity.webView.post(() -> activity.invokeJsCallback(params.toString(), callbackId));
        // Preferences change only when a new batch is used. The one-hour window therefore counts
        // from the upload that started the batch, not from the latest call.
        if (needUpload) {
            SPUtils.getInstance().put("last_upload_user_info", System.currentTimeMillis());
            SPUtils.getInstance().put("last_upload_user_info_batch_no", batchNo);
        }
    }

    @JavascriptInterface
    public void shareLink(String link) {
        TaskRunnable shareAction = new TaskRunnable(8, this, link);
        this.activity.runOnUiThread(shareAction);
    }

    @JavascriptInterface
    public void showErrorInfo(String message) {
        this.activity.runOnUiThread(() -> ToastUtils.showLong(message));
    }

    @JavascriptInterface
    public void verifyJalreVoPin(String mode) {
        ThirdPartyMerchantActivity activity = this.activity;
        activity.callbackIds.put("ID_2", mode);
        // The mode string from the page is kept under "ID_2" before the authentication route is
        // opened with extra_mode 3 for a result with request code 392.
        ARouter.getInstance().build("/account/authentication").withInt("extra_mode", 3).navigation(activity, 392);
    }
}
