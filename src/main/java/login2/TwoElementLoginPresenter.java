package login2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galviza.mtn.sdk.ui.view.InputView;
import com.galviza.mtn.sdk.ui.view.MTNButton;

/**
 * Account-and-password presenter; both fields must be non-empty to log in.
 */
public final class TwoElementLoginPresenter implements LoginActivity2.LoginView {
    public InputView accountInput;
    public InputView passwordInput;
    public TextView errorView;
    public MTNButton loginButton;

    public TwoElementLoginPresenter() {
    }

    @Override
    public final void onConfirm() {
        this.loginButton.showLoading();
    }

    @Override
    public final void onInputsChanged() {
        // The status is cleared before validate, because validate does nothing while the button
        // reports loading.
        this.loginButton.status = 0;
        this.validate();
    }

    public final void validate() {
        if (this.loginButton.isLoading()) {
            return;
        }

        String account = this.accountInput.get();
        String password = this.passwordInput.get();
        // A null field counts as empty, so either blank field disables the button.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            this.loginButton.showEnabledState();
        } else {
            this.loginButton.showDisabledState();
        }

    }

    @Override
    public final void showError(String message) {
        this.errorView.setVisibility(View.VISIBLE);
        this.errorView.setText(message);
    }

    @Override
    public final void hideError() {
        this.errorView.setVisibility(View.GONE);
        this.errorView.setText("");
    }

    @Override
    public final String getInputValue() {
        // Returns the account; getSecondValue returns the password.
        return this.accountInput.get();
    }

    @Override
    public final String getSecondValue() {
        return this.passwordInput.get();
    }
}
