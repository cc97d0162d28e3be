package login;

import android.content.Intent;

import callback.CallbackListener;

import com.galviza.mtn.sdk.http.resp.CommonResult;
import com.galviza.mtn.sdk.http.resp.SendSmsResp;
import com.galviza.mtn.sdk.ui.bank.MTN_NG.LoginActivity;
import com.galviza.mtn.sdk.ui.bank.MTN_NG.VerificationActivity;

import errors.ErrorHandler;

/**
 * Handles the send-SMS reply on the login screen. Every path hides the loading indicator before
 * anything is shown.
 */
public final class SendSmsCallback implements CallbackListener {
  public final LoginActivity activity;

  public SendSmsCallback(LoginActivity loginActivity) {
    this.activity = loginActivity;
  }

  @Override
  public final void onFailure(String str) {
    LoginActivity loginActivity = this.activity;
    int i = LoginActivity.classInitMarker;
    loginActivity.stateView.hideLoading();
    ErrorHandler.handle(str);
  }

  @Override
  public final void onSuccess(CommonResult commonResult) {
    final LoginActivity loginActivity = this.activity;
    final SendSmsResp sendSmsResp = (SendSmsResp) commonResult;
    int i = LoginActivity.classInitMarker;
    loginActivity.stateView.hideLoading();
    // Checks run in order: a failed reply shows the server message, a success without data shows a
    // fixed error, and only a reply whose login is not invalid goes on to verification.
    if (!sendSmsResp.isSuccess()) {
      loginActivity.stateView.showMessage(sendSmsResp.getRespMsg());
    } else if (sendSmsResp.data == null) {
      loginActivity.stateView.showMessage("Data Error!");
    } else if (!sendSmsResp.isLoginInvalid()) {
      loginActivity.stateView.reset();
      final String str = sendSmsResp.data.statusCode;
      final String str2 = sendSmsResp.data.statusMessage;
      loginActivity.getClass();
      // The SMS status and message from the reply travel to VerificationActivity under these extra
      // keys, together with the fixed type and switch values.
      Intent intent = new Intent(loginActivity, VerificationActivity.class);
      intent.putExtra("VERIFY_TYPE", 2);
      intent.putExtra("BUSINESS_TYPE", 1);
      intent.putExtra("SEND_SMS_STATUS", str);
      intent.putExtra("SEND_SMS_MSG", str2);
      intent.putExtra("SEND_SMS_SWITCH", false);
      loginActivity.startActivity(intent);
    } else {
      // Data is non-null on this path, because the null case was handled above.
      loginActivity.stateView.showMessage(sendSmsResp.data.statusMessage);
    }
  }
}
