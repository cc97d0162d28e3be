package app.login;

import android.content.Intent;

import request.ApiRequest.CallbackListener;

import com.galviza.mtn.sdk.http.resp.CommonResult;
import com.galviza.mtn.sdk.http.resp.SendSmsResp;
import com.galviza.mtn.sdk.ui.bank.MTN.LoginActivity;
import com.galviza.mtn.sdk.ui.bank.MTN;
import com.galviza.mtn.sdk.ui.bank.MTN.VerificationActivity;

import errors.ErrorHandler;

/**
 * Handles the login send-SMS response and opens the verification screen only after every check
 * passes.
 */
public final class LoginSmsCallback implements CallbackListener {
    public final LoginActivity activity;

    public LoginSmsCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onSuccess(CommonResult commonResult) {
        SendSmsResp sendSmsResp = (SendSmsResp) commonResult;
        LoginActivity loginActivity = this.activity;
        int i = LoginActivity.flag;
        // Loading is hidden first on every path, so no result leaves the spinner showing.
        loginActivity.uiHelper.hideLoading();
        if (!sendSmsResp.isSuccess()) {
            loginActivity.uiHelper.showMessage(sendSmsResp.getRespMsg());
        } else if (sendSmsResp.data == null) {
            loginActivity.uiHelper.showMessage("Data Error!");
        } else if (sendSmsResp.isLoginInvalid()) {
            loginActivity.uiHelper.showMessage(sendSmsResp.data.statusMessage);
        } else {
            loginActivity.uiHelper.onSuccess();
            String str = sendSmsResp.data.statusCode;
            String str2 = sendSmsResp.data.statusMessage;
            loginActivity.getClass();
            // Server status code and message are passed on unchanged for the verification screen
            // to use.
            Intent intent = new Intent(loginActivity, VerificationActivity.class);
            intent.putExtra("VERIFY_TYPE", 2);
            intent.putExtra("BUSINESS_TYPE", 1);
            intent.putExtra("SEND_SMS_STATUS", str);
            intent.putExtra("SEND_SMS_MSG", str2);
            intent.putExtra("SEND_SMS_SWITCH", false);
            loginActivity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(String str) {
        LoginActivity loginActivity = this.activity;
        int i = LoginActivity.flag;
        loginActivity.uiHelper.hideLoading();
        ErrorHandler.showError(str);
    }
}
