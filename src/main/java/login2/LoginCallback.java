package login2;

import request.ApiRequest.CallbackListener;

import com.galviza.mtn.sdk.http.resp.CommonResult;
import com.galviza.mtn.sdk.http.resp.LoginResp;

import toast.ToastUtils;

/**
 * Reports login results to the activity's current body. Both callbacks use activity.view, which
 * must already be set.
 */
public final class LoginCallback implements CallbackListener {
    public final LoginActivity2 activity;

    public LoginCallback(LoginActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String errorMsg) {
        // Clears the button status and re-validates before reporting, so the user can try again.
        this.activity.view.onInputsChanged();
        ToastUtils.showError(errorMsg);
    }

    @Override
    public final void onSuccess(CommonResult result) {
        LoginResp loginResp = (LoginResp)result;
        LoginActivity2 loginActivity = this.activity;
        loginActivity.view.onInputsChanged();
        // A successful login needs no handling here. Only a rejected response shows its message
        // inline.
        if (!loginResp.isSuccess()) {
            loginActivity.view.showError(loginResp.getRespMsg());
        }

    }
}
