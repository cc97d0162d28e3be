package login2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galviza.mtn.sdk.ui.view.InputView;
import com.galviza.mtn.sdk.ui.view.MTNButton;

/**
 * PIN body of the verification screen (verify types 1 and 3). The submit button is enabled while a
 * PIN is typed; submitting hands the PIN to the activity, which sends it. Errors show in the body's
 * own error line.
 */
public final class PinVerifyPresenter implements VerifyActivity.VerifyView {
    public final VerifyActivity activity;
    public TextView errorView;
    public InputView pinInput;
    public MTNButton submitButton;

    public PinVerifyPresenter(VerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        this.submitButton.showLoading();
    }

    @Override
    public final void onInputsChanged() {
        this.submitButton.status = 0;
        this.validate();
    }

    public final void validate() {
        if (this.submitButton.isLoading()) {
            return;
        }
        String pin = this.pinInput.get();
        if (TextUtils.isEmpty(pin)) {
            this.submitButton.showDisabledState();
        } else {
            this.submitButton.showEnabledState();
        }
    }

    /**
     * The body starts with no error shown and the submit button in the state the (empty) input
     * allows.
     */
    @Override
    public final void init() {
        this.errorView.setVisibility(View.GONE);
        this.validate();
    }

    @Override
    public final void showError(String msg) {
        this.errorView.setTextColor(Color.parseColor("#E41C1C"));
        this.errorView.setText(msg);
        this.errorView.setVisibility(View.VISIBLE);
    }
}
