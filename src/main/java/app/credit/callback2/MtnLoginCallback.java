/*
 * Handles the result of the MTN login request for the login presenter's activity, and every
 * outcome first hides the loading dialog. A successful response that reports login OK moves on
 * through submitNext. A successful response without login OK shows its status message inline under
 * the input. One specific response code shows a session-invalid toast, and any other failed
 * response shows its respMsg inline. Request failures reach onFailure and only produce a toast.
 * The disposable from onSubscribe goes to the activity's addSubscription.
 */
package app.credit.callback2;

import android.graphics.Color;
import android.view.View;

import app.resources7.ResourceIds;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.credit.bean.resp.MTNLoginResp;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMTNLoginActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class MtnLoginCallback extends BaseObserver {
    public final OcMtnLoginController presenter;

    public MtnLoginCallback(OcMtnLoginController ocMtnLoginController) {
        this.presenter = ocMtnLoginController;
    }

    @Override
    public final void onFailure(String str) {
        OcMTNLoginActivity ocMTNLoginActivity = this.presenter.activity;
        ocMTNLoginActivity.showLoadingDialog(false);
        // The failure text is shown as-is in a long toast. The inline underline and error text are
        // not touched in this path.
        ToastUtils.showLong((CharSequence) str);
    }

    @Override
    public final void onSuccess(Object obj) {
        MTNLoginResp mTNLoginResp = (MTNLoginResp) obj;
        OcMTNLoginActivity ocMTNLoginActivity = this.presenter.activity;
        ocMTNLoginActivity.showLoadingDialog(false);
        // data is read only inside this branch. isLoginOK then decides between moving on and the
        // inline error, whose text comes from data.statusMessage rather than respMsg.
        if (mTNLoginResp.isSuccess()) {
            if (mTNLoginResp.isLoginOK()) {
                ocMTNLoginActivity.submitNext();
                return;
            } else {
                // Mark the input underline red and show the error message
                OcMtnLoginController ocMtnLoginController = ocMTNLoginActivity.loginPresenter;
                String statusMessage = mTNLoginResp.data.statusMessage;
                OcMTNLoginActivity loginActivity = ocMtnLoginController.activity;
                // This is the same red underline and visible error text as the branch at the end
                // of the method, so keep both in step.
                loginActivity.underline.setBackgroundColor(Color.parseColor("#EC2424"));
                loginActivity.errorInfoText.setVisibility(View.VISIBLE);
                loginActivity.errorInfoText.setText(statusMessage);
                return;
            }
        }
        // Checked only when isSuccess is false. This code gets a toast and leaves the input
        // styling unchanged.
        if ("00100005".equals(mTNLoginResp.getRespCode())) {
            ToastUtils.showLong((CharSequence) ocMTNLoginActivity.getString(ResourceIds.cs_str_session_invalid_info));
            return;
        }
        // Every other failed response falls through to the inline error, using the top-level
        // respMsg as its text.
        OcMtnLoginController ocMtnLoginController = ocMTNLoginActivity.loginPresenter;
        String respMsg = mTNLoginResp.getRespMsg();
        OcMTNLoginActivity loginActivity = ocMtnLoginController.activity;
        loginActivity.underline.setBackgroundColor(Color.parseColor("#EC2424"));
        loginActivity.errorInfoText.setVisibility(View.VISIBLE);
        loginActivity.errorInfoText.setText(respMsg);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Runs when the request is subscribed, before any result arrives, so the activity holds
        // the disposable for the whole call.
        this.presenter.activity.addSubscription(disposable);
    }

}
