package login2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galviza.mtn.sdk.ui.view.InputView;
import com.galviza.mtn.sdk.ui.view.MTNButton;

/**
 * Three-input presenter; login is enabled only when all three fields are filled.
 */
public final class ThreeElementLoginPresenter implements LoginActivity2.LoginView, LoginActivity2.ValueSupplier {
    public InputView firstInput;
    public InputView secondInput;
    public InputView thirdInput;
    public TextView errorView;
    public MTNButton loginButton;

    public ThreeElementLoginPresenter() {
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

    @Override
    public final void showError(String errorMsg) {
        this.errorView.setVisibility(View.VISIBLE);
        this.errorView.setText(errorMsg);
    }

    @Override
    public final String getInputValue() {
        // The mapping is crossed: getInputValue returns the second field, and getSecondValue the
        // first.
        return this.secondInput.get();
    }

    @Override
    public final String getSecondValue() {
        return this.firstInput.get();
    }

    @Override
    public final String getThirdValue() {
        return this.thirdInput.get();
    }

    @Override
    public final void hideError() {
        this.errorView.setVisibility(View.GONE);
        this.errorView.setText("");
    }

    public final void validate() {
        if (this.loginButton.isLoading()) {
            return;
        }

        String first = this.firstInput.get();
        String second = this.secondInput.get();
        String third = this.thirdInput.get();
        // A null field counts as empty, so any blank field disables the button.
        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second) && !TextUtils.isEmpty(third)) {
            this.loginButton.showEnabledState();
        } else {
            this.loginButton.showDisabledState();
        }

    }
}
