package app.dialog2;

import android.view.View;
import android.widget.EditText;

import com.galviza.jalrevo.teller.ui.dialog.PickBillerDialog;
import com.galviza.jalrevo.teller.ui.dialog.PickBillerNewDialog;

/**
 * Holds the search field, not a dialog. Type 0 clears it through PickBillerDialog, and any other
 * type through PickBillerNewDialog.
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
                PickBillerDialog.clearText(this.text, view);
                return;
            default:
                PickBillerNewDialog.onClearClick(this.text, view);
                return;
        }
    }
}
