/*
 * Handles a click for a PpFormVertical according to the action code fixed at construction: 0
 * empties the edit text and calls showNormalState, and any other code passes the click on.
 */
package app.form.listeners;

import android.view.View;

import com.jalrevo.lib.ui.form.PpFormVertical;

public final class FormVerticalClickListener implements View.OnClickListener {

    public FormVerticalClickListener(PpFormVertical form, int action) {
        this.action = action;
        this.form = form;
    }

    @Override
    public final void onClick(View it) {
        switch(action) {
        case 0:
            form.editText.getText().clear();
            form.showNormalState();
            break;

        default:
            // The listener is read into a local once, so the null check and the call both use the
            // same reference; when no right-icon listener is set, the click is ignored.
            View.OnClickListener listener = form.rightIconClickListener;
            if(listener != null)
                listener.onClick(it);
            break;
        }
    }

    public final int action;
    public final PpFormVertical form;
}
