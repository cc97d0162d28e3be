/*
 * Keeps a rounded text view enabled exactly while a toggle is checked; each switch branch,
 * whatever the kind, passes the new checked state straight to setEnabled.
 */
package app.valrebex.dialog;

import android.widget.CompoundButton;

import com.galviza.jalrevo.custom_view.RoundedTextView;

public final class CheckedEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RoundedTextView view;

    public CheckedEnableListener(RoundedTextView roundedTextView, int kind) {
        this.kind = kind;
        this.view = roundedTextView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RoundedTextView roundedTextView = this.view;
        switch (this.kind) {
            default: {
                roundedTextView.setEnabled(isChecked);
                break;
            }
            case 0: {
                roundedTextView.setEnabled(isChecked);
            }
        }
    }
}
