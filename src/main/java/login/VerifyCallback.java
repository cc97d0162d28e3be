package login;

import android.content.Intent;

import callback.CallbackListener;

import com.galviza.mtn.sdk.http.resp.CommonResult;
import com.galviza.mtn.sdk.http.resp.LoginResp;
import com.galviza.mtn.sdk.ui.bank.MTN_NG.VerificationActivity;
import com.galviza.mtn.sdk.ui.bank._common.LoginSuccessActivity;

import errors.ErrorHandler;

/**
 * Handles the login reply after code verification. The loading indicator is hidden before any
 * outcome is shown.
 */
public final class VerifyCallback implements CallbackListener {
  public final VerificationActivity activity;

  public VerifyCallback(VerificationActivity verificationActivity) {
    this.activity = verificationActivity;
  }

  @Override
  public final void onFailure(String str) {
    VerificationActivity verificationActivity = this.activity;
    int i = VerificationActivity.classInitMarker;
    verificationActivity.stateView.hideLoading();
    ErrorHandler.handle(str);
  }

  @Override
  public final void onSuccess(CommonResult commonResult) {
    final VerificationActivity verificationActivity = this.activity;
    final LoginResp loginResp = (LoginResp) commonResult;
    int i = VerificationActivity.classInitMarker;
    verificationActivity.stateView.hideLoading();
    if (!loginResp.isSuccess()) {
      verificationActivity.stateView.showMessage(loginResp.getRespMsg());
    } else if (!loginResp.isLoginOK()) {
      verificationActivity.stateView.showMessage(loginResp.data.statusMessage);
    } else {
      verificationActivity.getClass();
      // Only a reply that is both successful and login-OK reaches the success screen.
      verificationActivity.startActivity(
          new Intent(verificationActivity, LoginSuccessActivity.class));
    }
  }
}
