/*
 * Dispatches clicks on the MTN login screen by a type fixed at construction, reaching the activity
 * through the controller it holds. Every branch first checks CommonUtils.isRapidClick, and when
 * that returns true the click does nothing, tracking included. Type 0 submits the entered code as
 * a login request, and type 1 resends the one-time code through OcMtnLoginController.sendOtp.
 * Types 2 and 3 run the back and retain-dialog actions, and any other type calls submitNext. Each
 * branch that acts then records a click event named after OcMtnLoginController.
 */
package app.credit.callback2;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.cache.CreditRepository;
import app.resources7.ColorIds;
import app.util.CommonUtils;
import app.util.StatisticsUtil;
import com.galviza.jalrevo.credit.bean.req.MTNLoginReq;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMTNLoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class OcMtnLoginClickListener implements View.OnClickListener {
    public final int type;
    public final OcMtnLoginController controller;

    public OcMtnLoginClickListener(OcMtnLoginController ocMtnLoginController, int type) {
        this.type = type;
        this.controller = ocMtnLoginController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OcMtnLoginController controller = this.controller;
        switch (type) {
            case 0:
                if (!CommonUtils.isRapidClick()) {
                    // The chain goes from the controller's activity to its loginPresenter, then to
                    // that presenter's activity and its loginPresenter.activity. Every link must
                    // be non-null, or the click throws NullPointerException.
                    OcMtnLoginController loginController = controller.activity.loginPresenter;
                    OcMTNLoginActivity loginActivity = loginController.activity;
                    OcMTNLoginActivity presenterActivity = loginActivity.loginPresenter.activity;
                    // Reset the input back to its normal state before logging in
                    presenterActivity.underline.setBackgroundColor(ContextCompat.getColor(presenterActivity, ColorIds.cs_main_color));
                    presenterActivity.errorInfoText.setVisibility(View.GONE);
                    MTNLoginReq mTNLoginReq = new MTNLoginReq();
                    // The password is read from the code input exactly as typed, with no trimming
                    // or empty check, so an empty field still sends a request.
                    mTNLoginReq.password = loginActivity.codeInput.getText().toString();
                    mTNLoginReq.applyId = loginActivity.applyId;
                    // The loading dialog is shown before the request is subscribed, so it is
                    // already visible when the network call starts.
                    loginActivity.showLoadingDialog(true);
                    // The request runs on the io scheduler and the result arrives on the main
                    // thread, so MtnLoginCallback may update views. The subscriber receives the
                    // activity's login controller, not this listener's controller.
                    CreditRepository.ApiInstanceHolder.getInstance().api.mtnLogin(mTNLoginReq).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new MtnLoginCallback(loginController));
                    // Tracking runs right after subscribing, not when the response arrives, so it
                    // counts login attempts rather than successful logins.
                    StatisticsUtil.getInstance().trackClickElement(OcMtnLoginController.class.getSimpleName() + "_element_click", "cs_login", "");
                }
                return;
            case 1:
                if (!CommonUtils.isRapidClick()) {
                    OcMTNLoginActivity ocMTNLoginActivity = controller.activity;
                    // The resend request goes out only while loaded is set, and sendOtp clears
                    // it. The click is tracked either way, with the flag's value as the extra
                    // field.
                    boolean loaded = ocMTNLoginActivity.loaded;
                    if (loaded) {
                        OcMtnLoginController.sendOtp(ocMTNLoginActivity.loginPresenter, ocMTNLoginActivity.applyId);
                    }
                    StatisticsUtil.getInstance().trackClickElement(OcMtnLoginController.class.getSimpleName() + "_element_click", "cs_resend_code", String.valueOf(loaded));
                }
                return;
            case 2:
                if (!CommonUtils.isRapidClick()) {
                    // Back goes through onBackPressed, so whatever the activity does on back also
                    // applies to this button.
                    controller.activity.onBackPressed();
                    StatisticsUtil.getInstance().trackClickElement(OcMtnLoginController.class.getSimpleName() + "_element_click", "router_back_img", "");
                }
                return;
            case 3:
                if (!CommonUtils.isRapidClick()) {
                    controller.activity.showRetainDialog();
                    StatisticsUtil.getInstance().trackClickElement(OcMtnLoginController.class.getSimpleName() + "_element_click", "router_close_img", "");
                }
                return;
            default:
                if (!CommonUtils.isRapidClick()) {
                    controller.activity.submitNext();
                    StatisticsUtil.getInstance().trackClickElement(OcMtnLoginController.class.getSimpleName() + "_element_click", "router_right_tv", "");
                }
                return;
        }
    }
}
