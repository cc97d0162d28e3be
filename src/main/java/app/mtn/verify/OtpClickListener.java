/*
 * Connects the PIN input view to PinVerifyPresenter. One class serves two registrations that
 * differ only by the int flag, and all state is read from the presenter at the moment the callback
 * fires.
 */
package app.mtn.verify;

import com.galviza.mtn.sdk.ui.view.InputView;
import com.galviza.mtn.sdk.ui.view.MTNButton;

import login2.PinVerifyPresenter;

/**
 * In mode 0 every input change triggers validate(). Other modes pass the current PIN input to the
 * activity's showError.
 */
public final class OtpClickListener implements InputView.OnInputChangeListener, MTNButton.MTNButtonClickListener {

    public final int mode;
    public final PinVerifyPresenter presenter;

    public OtpClickListener(PinVerifyPresenter presenter, int flag) {
        this.mode = flag;
        this.presenter = presenter;
    }

    @Override
    public final void onInputChanged() {
        switch (mode) {
            case 0: {
                presenter.validate();
                return;
            }

            default: {
                PinVerifyPresenter current = presenter;
                // The current value is read from the presenter's pinInput holder at callback time,
                // so it reflects the latest edit.
                String input = current.pinInput.get();
                current.activity.showError(input);
                return;
            }

        }
    }

}
