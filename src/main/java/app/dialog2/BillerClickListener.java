package app.dialog2;

import android.view.View;
import android.widget.EditText;

import com.galviza.jalrevo.teller.ui.dialog.PickBillerDialog;
import com.galviza.jalrevo.teller.ui.dialog.PickBillerNewDialog;

/**
 * Holds the search field, not a dialog. Type 0 (PickBillerDialog's clear button) and any other
 * type (PickBillerNewDialog's) both clear it, as the two dialogs' clear buttons do.
 */
public final class BillerClickListener implements View.OnClickListener {
    public final int type;
    public final EditText text;

    public BillerClickListener(EditText editText, int type) {
        this.type = type;
        this.text = editText;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.text.setText("");
                return;
            default:
                this.text.setText("");
                return;
        }
    }
}
