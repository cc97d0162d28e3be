/*
 * Observer for the one-loop OTP verification request started from the login click. It clears the
 * login button's loading state on every outcome and then branches on the activity's useType.
 * Outside the "oc_use_type_router" mode, a success finishes the activity. In that mode, a success
 * advances to the next step, and some failures open a non-cancelable dialog that offers to skip
 * the step. Error text comes from data.statusMessage when present, and otherwise from the response
 * message.
 */
package app.credit.callback2;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.credit.bean.resp.MTNLoginResp;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOneLoopActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.util.ToastUtils;

import app.dialog3.Builder;
import app.remoteconfig.ImageTransitionOptions;
import app.resources7.ResourceIds;
import app.theme.ColorRes2;

import io.reactivex.disposables.Disposable;

public final class OcOneLoopVerifyCallback extends BaseObserver {
    public final ImageTransitionOptions host;

    public OcOneLoopVerifyCallback(ImageTransitionOptions host) {
        this.host = host;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String errMsg) {
        OcOneLoopActivity ocOneLoopActivity = (OcOneLoopActivity) host.target;
        ocOneLoopActivity.loginButton.setLoading(false);
        ToastUtils.showLong(errMsg);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object obj) {
        MTNLoginResp resp = (MTNLoginResp) obj;
        ImageTransitionOptions host = this.host;
        OcOneLoopActivity ocOneLoopActivity = (OcOneLoopActivity) host.target;
        ocOneLoopActivity.loginButton.setLoading(false);
        OcOneLoopActivity activity = (OcOneLoopActivity) host.target;
        // Any useType other than "oc_use_type_router", including null, takes this branch, because
        // equals is called on the literal.
        if (!"oc_use_type_router".equals(activity.useType)) {
            if (resp.isSuccess()) {
                activity.finish();
                return;
            } else if (!TextUtils.isEmpty(resp.data.statusMessage)) {
                OneLoopItemClickHandler.showErrorMessage(activity.presenter, resp.data.statusMessage);
                return;
            } else {
                OneLoopItemClickHandler.showErrorMessage(activity.presenter, resp.getRespMsg());
                return;
            }
        }
        if (resp.isSuccess()) {
            activity.submitNext();
        } else if (!"40080005".equals(resp.getRespCode()) && !"408".equals(resp.getRespCode())) {
            // The stored loginData steers the next login click: a stored status code other than
            // "40080005" makes that click skip verification instead of sending another request.
            activity.loginData = resp.data;
            Builder builder = new Builder(activity);
            builder.setTitle(ResourceIds.cs_oc_skip_one_loop_dialog_title);
            builder.setMessage(ResourceIds.cs_oc_skip_one_loop_dialog_content);
            // The neutral button shows the too-many-requests error, and the positive button,
            // labelled with the skip text, uploads SKIP and advances.
            builder.neutralListener = new OcOneLoopSkipClickListener(this, 0);
            OcOneLoopSkipClickListener ocOneLoopSkipClickListener = new OcOneLoopSkipClickListener(this, 1);
            builder.positiveText = activity.getString(ResourceIds.cs_oc_skip_this_step);
            builder.positiveListener = ocOneLoopSkipClickListener;
            builder.cancelable = false;
            builder.create().show();
            // The login button is relabelled with the skip text and the resend text is hidden. The
            // error styling is reset the same way as in the login click.
            activity.loginButton.setText(activity.getString(ResourceIds.cs_oc_skip_this_step));
            activity.resendCodeText.setVisibility(View.GONE);
            OcOneLoopActivity helperActivity = activity.presenter.activity;
            helperActivity.underline.setBackgroundColor(ContextCompat.getColor(helperActivity, ColorRes2.ppColorTextPrimary));
            helperActivity.errorInfoText.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(resp.data.statusMessage)) {
            OneLoopItemClickHandler.showErrorMessage(activity.presenter, resp.data.statusMessage);
        } else {
            OneLoopItemClickHandler.showErrorMessage(activity.presenter, resp.getRespMsg());
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        ((OcOneLoopActivity) host.target).addSubscription(disposable);
    }
}
