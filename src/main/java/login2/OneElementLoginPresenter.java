package login2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galviza.mtn.sdk.ui.view.InputView;
import com.galviza.mtn.sdk.ui.view.MTNButton;

/**
 * Presenter for the single-input body. It has only one value, so getSecondValue returns null.
 */
public final class OneElementLoginPresenter implements LoginActivity2.LoginView {
    public InputView inputView;
    public TextView errorView;
    public TextView tipsView;
    public MTNButton loginButton;

    public OneElementLoginPresenter() {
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
        String input = this.inputView.get();
        // Null or empty input keeps the login button disabled.
        if (TextUtils.isEmpty(input)) {
            this.loginButton.showDisabledState();
        } else {
            this.loginButton.showEnabledState();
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
        return this.inputView.get();
    }

    @Override
    public final String getSecondValue() {
        return null;
    }
}
