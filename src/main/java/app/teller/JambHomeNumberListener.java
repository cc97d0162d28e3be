/*
 * Refreshes the JambHomeActivity button state on every number input event, both while typing and
 * on completion, without reading the number. The button therefore follows each keystroke.
 */
package app.teller;

import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.ui.activity.JambHomeActivity;

public final class JambHomeNumberListener implements ModelNumberInputLayout.OnNumberInputListener {
    public final JambHomeActivity activity;

    public JambHomeNumberListener(final JambHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNumberEditComplete(final String number) {
        int defaultMode = JambHomeActivity.DEFAULT_MODE;
        this.activity.updateButtonState();
    }

    @Override
    public final void onNumberEditing(final String number) {
        int defaultMode = JambHomeActivity.DEFAULT_MODE;
        this.activity.updateButtonState();
    }
}
