package presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.galviza.mtn.sdk.MTN;
import com.galviza.mtn.sdk.http.resp.GetConfigInfoResp;
import com.galviza.mtn.sdk.ui.GateActivity;
import com.galviza.mtn.sdk.ui.bank._common.SelectBankActivity;

import config.MtnSdkManager;

/**
 * The gate page's outcome: with the platform config loaded the bank list opens; a failed or
 * rejected load ends the SDK flow with RESULT_ERROR. The transparent gate page closes either way.
 */
public final class GatePresenter {
    public final GateActivity activity;

    public GatePresenter(GateActivity activity) {
        this.activity = activity;
    }

    /** The config request's reply (ActionHandler kind 7). */
    public void onConfigLoaded(Object result) {
        GetConfigInfoResp resp = result instanceof GetConfigInfoResp ? (GetConfigInfoResp) result : null;
        if (resp == null || !resp.isSuccess()) {
            onConfigFailed(resp == null ? "no config" : resp.getRespMsg());
            return;
        }
        // The platform's agreement page replaces the one the caller configured, when it names one.
        if (resp.data != null && !TextUtils.isEmpty(resp.data.agreeUrl)) {
            MtnSdkManager.getInstance().token = resp.data.agreeUrl;
        }
        activity.startActivity(new Intent(activity, SelectBankActivity.class));
        activity.finish();
    }

    /** The config request failed. */
    public void onConfigFailed(String message) {
        MtnSdkManager.getInstance().reportResult(MTN.RESULT_ERROR, message);
        activity.finish();
    }
}
