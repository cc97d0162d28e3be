/*
 * Turns the login screen's actions into requests run by AppUtils2.launchSuspendRequest. Each call
 * passes the presenter, its view, a request object, a success callback, an error callback and two
 * boolean flags. No state is kept between calls, and results flow back to the view through the
 * callbacks. Only getSmsCode handles its result inline.
 */
package app.account.presenter;

import android.text.TextUtils;

import common.AppUtils2;

import com.galviza.jalrevo.account.bean.LogInReq;
import com.galviza.jalrevo.account.ui.mvp.contract.LoginContract;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.req.ShareAccountDetailReq;
import com.galviza.jalrevo.core.bean.req.SmsActionReq;
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp;

import kotlin.Unit;

/**
 * Each method starts one request through AppUtils2.launchSuspendRequest. The integer given to
 * each callback selects which handling it applies.
 */
public final class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public final void checkMobileNumber(String mobileNumber, String loginName) {
        // LoginPresenterCallback is reused with the integers 0 to 5 across this class, so each
        // number already stands for one case.
        AppUtils2.launchSuspendRequest(this, view, new LoginCheckMobileNumberRequest(mobileNumber, loginName, null),
                new LoginPresenterCallback(this, 0), new ErrorMessageHandler(20), false, true);
    }

    @Override
    public final void checkPassword(String password, String mobileNumber, int type) {
        // Password and PIN checks share CheckPinResultHandler. The caller's type is passed
        // through, and the last argument (1 here, 0 in checkPin) tells the two apart.
        AppUtils2.launchSuspendRequest(this, view, new CheckPasswordRequest(password, mobileNumber, null),
                new CheckPinResultHandler(this, type, 1), new ErrorMessageHandler(21), false, true);
    }

    @Override
    public final void checkPin(String encryptedPin, String mobileNumber, int type) {
        AppUtils2.launchSuspendRequest(this, view, new CheckPinRequest(encryptedPin, mobileNumber, null),
                new CheckPinResultHandler(this, type, 0), new ErrorMessageHandler(19), false, true);
    }

    @Override
    public final void checkSmsCode(String phoneNo, String email, String smsCode, int businessType) {
        SmsActionReq req = new SmsActionReq();
        req.businessType = businessType;
        req.phoneNo = phoneNo;
        req.smsCode = smsCode;
        req.email = email;
        // Both the success and the error path go to LoginPresenterCallback, with 1 and 2, rather
        // than to an ErrorMessageHandler.
        AppUtils2.launchSuspendRequest(this, view, new CheckSmsCodeRequest(req, null),
                new LoginPresenterCallback(this, 1), new LoginPresenterCallback(this, 2), false, true);
    }

    @Override
    public final void getSmsCode(String phoneNo, String email, int voiceSms, int businessType) {
        // A null or empty phone number sends nothing, and the view gets no callback.
        if (TextUtils.isEmpty(phoneNo)) {
            return;
        }
        SmsActionReq req = new SmsActionReq();
        req.businessType = businessType;
        req.phoneNo = phoneNo;
        req.voiceSms = voiceSms;
        req.email = email;
        // codeCount is fixed at 4 here whatever the arguments are.
        req.codeCount = 4;
        AppUtils2.launchSuspendRequest(this, view, new GetSmsCodeRequest(req, null),
                rsp -> {
                    LoginContract.View loginView = view;
                    // The view is read again when the response arrives and may be null by then, in
                    // which case the response is dropped. The original req travels with the
                    // response.
                    if (loginView != null) {
                        loginView.handleSendSmsResult(req, (SendSmsNewV2Rsp) rsp);
                    }
                    return Unit.INSTANCE;
                }, new LoginPresenterCallback(this, 4), false, false);
    }

    @Override
    public final void login(LogInReq req) {
        // LoginResultHandler handles both outcomes, with 0 for success and 1 for error, and both
        // receive the original req.
        AppUtils2.launchSuspendRequest(this, view, new LoginRequest(req, null),
                new LoginResultHandler(this, req, 0), new LoginResultHandler(this, req, 1), false, false);
    }

    @Override
    public final void queryConfig() {
        // A failed config query is ignored; the screen keeps its defaults.
        AppUtils2.launchSuspendRequest(this, view, new QueryConfigRequest(1, null),
                new LoginPresenterCallback(this, 3), error -> Unit.INSTANCE, false, false);
    }

    @Override
    public final void queryShareAccountDetail(ShareAccountDetailReq req) {
        AppUtils2.launchSuspendRequest(this, view, new ShareAccountDetailRequest(req, null),
                new LoginPresenterCallback(this, 5), new ErrorMessageHandler(18), false, false);
    }
}
