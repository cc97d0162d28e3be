package app.login;

import android.content.Intent;

import request.ApiRequest.CallbackListener;

import com.galviza.mtn.sdk.http.resp.CommonResult;
import com.galviza.mtn.sdk.http.resp.LoginResp;
import com.galviza.mtn.sdk.ui.bank.MTN.VerificationActivity;
import com.galviza.mtn.sdk.ui.bank.MTN;
import com.galviza.mtn.sdk.ui.bank._common.LoginSuccessActivity;

import errors.ErrorHandler;

/**
 * Handles the login response after code verification; LoginSuccessActivity opens only when
 * isLoginOK holds.
 */
public final class VerificationLoginCallback implements CallbackListener {
    public final VerificationActivity activity;

    public VerificationLoginCallback(VerificationActivity verificationActivity) {
        this.activity = verificationActivity;
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        LoginResp loginResp = (LoginResp) commonResult;
        VerificationActivity verificationActivity = this.activity;
        int i = VerificationActivity.flag;
        // Loading is hidden before any branch, so every outcome clears it.
        verificationActivity.SuccessResult.hideLoading();
        if (!loginResp.isSuccess()) {
            verificationActivity.SuccessResult.showMessage(loginResp.getRespMsg());
        } else if (loginResp.isLoginOK()) {
            verificationActivity.getClass();
            verificationActivity.startActivity(new Intent(verificationActivity, LoginSuccessActivity.class));
        } else {
            verificationActivity.SuccessResult.showMessage(loginResp.data.statusMessage);
        }
    }

    @Override
    public void onFailure(String str) {
        VerificationActivity verificationActivity = this.activity;
        int i = VerificationActivity.flag;
        verificationActivity.SuccessResult.hideLoading();
        ErrorHandler.showError(str);
    }
}
