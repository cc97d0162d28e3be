/*
 * Dispatches clicks on the one-loop verification screen by an action code fixed at construction,
 * acting on the activity held by a OneLoopItemClickHandler. Every branch first drops the click
 * when CommonUtils.isRapidClick reports a rapid repeat, then performs its action, and finally
 * records a click event named after OneLoopItemClickHandler with a per-branch element id. Actions
 * 0 to 3 are back, close, next and the code login, and any other value resends the code. The login
 * branch starts an OTP verification whose result reaches OcOneLoopVerifyCallback on the main
 * thread.
 */
package app.credit.callback2;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.credit.bean.req.OcVerifyOneLoopReq;
import com.galviza.jalrevo.credit.bean.resp.MTNLoginResp;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOneLoopActivity;
import com.galviza.jalrevo.util.ToastUtils;

import app.cache.CreditRepository;
import app.remoteconfig.ImageTransitionOptions;
import app.theme.ColorRes2;
import app.util.CommonUtils;
import app.util.StatisticsUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class OcOneLoopClickListener implements View.OnClickListener {
    public final OneLoopItemClickHandler presenter;
    public final int action;

    public OcOneLoopClickListener(OneLoopItemClickHandler oneLoopItemClickHandler, int i) {
        this.action = i;
        this.presenter = oneLoopItemClickHandler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OneLoopItemClickHandler oneLoopItemClickHandler = this.presenter;
        switch (this.action) {
            case 0:
                oneLoopItemClickHandler.getClass();
                // A rapid repeat returns before both the action and the tracking call, so
                // suppressed clicks are not recorded either.
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                oneLoopItemClickHandler.activity.onBackPressed();
                StatisticsUtil.getInstance().trackClickElement(OneLoopItemClickHandler.class.getSimpleName().concat("_element_click"), "router_back_img", "");
                return;
            case 1:
                oneLoopItemClickHandler.getClass();
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                // Close does not leave the screen directly; it shows the activity's retain dialog
                // instead.
                oneLoopItemClickHandler.activity.showRetainDialog();
                StatisticsUtil.getInstance().trackClickElement(OneLoopItemClickHandler.class.getSimpleName().concat("_element_click"), "router_close_img", "");
                return;
            case 2:
                oneLoopItemClickHandler.getClass();
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                oneLoopItemClickHandler.activity.submitNext();
                StatisticsUtil.getInstance().trackClickElement(OneLoopItemClickHandler.class.getSimpleName().concat("_element_click"), "router_right_tv", "");
                return;
            case 3:
                oneLoopItemClickHandler.getClass();
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                OcOneLoopActivity ocOneLoopActivity = oneLoopItemClickHandler.activity;
                MTNLoginResp.DataBean dataBean = ocOneLoopActivity.loginData;
                // Verification runs when no login data is stored yet or the stored status code is
                // "40080005". Any other stored login result skips verification, uploads "SKIP" and
                // moves on to the next step.
                if (dataBean == null || "40080005".equals(dataBean.statusCode)) {
                    ImageTransitionOptions imageTransitionOptions = ocOneLoopActivity.infoPresenter;
                    // An empty code input stops here with a toast, and no request is sent.
                    if (TextUtils.isEmpty(((OcOneLoopActivity) imageTransitionOptions.target).codeInput.getText())) {
                        ToastUtils.showLong("verify code is null");
                    } else {
                        OcOneLoopActivity helperActivity = ((OcOneLoopActivity) imageTransitionOptions.target).presenter.activity;
                        // Resets the error styling before the new attempt: the underline goes back
                        // to the primary text colour and the error text is hidden.
                        helperActivity.underline.setBackgroundColor(ContextCompat.getColor(helperActivity, ColorRes2.ppColorTextPrimary));
                        helperActivity.errorInfoText.setVisibility(View.GONE);
                        OcVerifyOneLoopReq ocVerifyOneLoopReq = new OcVerifyOneLoopReq(((OcOneLoopActivity) imageTransitionOptions.target).codeInput.getText().toString(), ((OcOneLoopActivity) imageTransitionOptions.target).applyId);
                        ((OcOneLoopActivity) imageTransitionOptions.target).loginButton.setLoading(true);
                        // The button was put into its loading state just above, and
                        // OcOneLoopVerifyCallback clears it in both onSuccess and onFailure. The
                        // request runs on the io scheduler and is observed on the Android main
                        // thread, so the callback can update views.
                        CreditRepository.ApiInstanceHolder.getInstance().api.verifyOneLoopOTP(ocVerifyOneLoopReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OcOneLoopVerifyCallback(imageTransitionOptions));
                    }
                } else {
                    ocOneLoopActivity.uploadRouterData3("SKIP");
                    ocOneLoopActivity.submitNext();
                }
                // Tracked under cs_login for every non-rapid click of this branch, whether it sent
                // a request, showed the empty-code toast or skipped.
                StatisticsUtil.getInstance().trackClickElement(OneLoopItemClickHandler.class.getSimpleName().concat("_element_click"), "cs_login", "");
                return;
            default:
                oneLoopItemClickHandler.getClass();
                if (CommonUtils.isRapidClick()) {
                    return;
                }
                OcOneLoopActivity resendActivity = oneLoopItemClickHandler.activity;
                // Resend is ignored while the loaded flag is false. OcOneLoopSendOtpCallback sets
                // the flag back to true when a send fails or is not accepted.
                if (resendActivity.loaded) {
                    ImageTransitionOptions.sendOneLoopOtp(resendActivity.infoPresenter);
                }
                // The tracked value is the loaded flag as text, so ignored resend clicks are
                // recorded as "false".
                StatisticsUtil.getInstance().trackClickElement(OneLoopItemClickHandler.class.getSimpleName().concat("_element_click"), "cs_resend_code", String.valueOf(resendActivity.loaded));
                return;
        }
    }
}
