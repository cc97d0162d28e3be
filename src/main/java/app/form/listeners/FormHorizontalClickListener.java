package app.form.listeners;

import android.view.View;

import com.jalrevo.lib.ui.form.PpFormHorizontal;

public final class FormHorizontalClickListener implements View.OnClickListener {

    public FormHorizontalClickListener(PpFormHorizontal form, int action) {
        this.action = action;
        this.form = form;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 clears the form's input through the static helper. Every other action value
        // forwards the click to the form's right-icon listener.
        switch(action) {
        case 0:
            PpFormHorizontal.clearEditContent(form);
            break;

        default:
            form.rightIconClickListener.onClick(v);
            break;
        }
    }

    public final int action;
    public final PpFormHorizontal form;
}
