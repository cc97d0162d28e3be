/*
 * Handles a click for a PpPhoneEditText by action code: 0 calls the static clearInput helper, and
 * any other value forwards the click to the right-icon listener when one is set.
 */
package app.form.listeners;

import android.view.View;

import com.jalrevo.lib.ui.form.PpPhoneEditText;

public final class PhoneEditTextClickListener implements View.OnClickListener {

    public PhoneEditTextClickListener(PpPhoneEditText editText, int action) {
        this.action = action;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        switch(action) {
        case 0:
            PpPhoneEditText.clearInput(editText);
            break;

        default:
            // The listener is read into a local once, so the null check and the call use the same
            // listener; with none set, the click does nothing.
            View.OnClickListener listener = editText.rightIconClickListener;
            if(listener != null)
                listener.onClick(v);
            break;
        }
    }

    public final int action;
    public final PpPhoneEditText editText;
}
