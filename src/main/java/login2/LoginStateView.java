package login2;

import android.app.Activity;

import com.galviza.mtn.sdk.ui.view.MTNButton;

/**
 * The request state of a login or verification screen, as its reply callbacks drive it: the
 * loading shown while a request runs (the login button's loading state, or the verification
 * screen's loading dialog), a message from the reply (shown by the screen's body as its error),
 * and the reset before the next step.
 */
public final class LoginStateView {
    public final Activity activity;

    public LoginStateView(Activity activity) {
        this.activity = activity;
    }

    public void hideLoading() {
        if (activity instanceof LoginActivity2) {
            MTNButton button = ((LoginActivity2) activity).getLoadingView();
            if (button != null) {
                button.showEnabledState();
            }
        } else if (activity instanceof VerifyActivity) {
            VerifyActivity verifyActivity = (VerifyActivity) activity;
            if (verifyActivity.loadingDialog != null) {
                verifyActivity.loadingDialog.dismiss();
            }
        }
    }

    public void showMessage(String message) {
        if (activity instanceof LoginActivity2) {
            LoginActivity2.LoginView view = ((LoginActivity2) activity).view;
            if (view != null) {
                view.showError(message);
            }
        } else if (activity instanceof VerifyActivity) {
            VerifyActivity.VerifyView view = ((VerifyActivity) activity).view;
            if (view != null) {
                view.showError(message);
            }
        }
    }

    public void reset() {
        hideLoading();
        if (activity instanceof LoginActivity2) {
            LoginActivity2.LoginView view = ((LoginActivity2) activity).view;
            if (view != null) {
                view.hideError();
            }
        }
    }
}
