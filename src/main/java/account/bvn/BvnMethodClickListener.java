/*
 * Routes a click to one of three static handlers on GetBvnMethodDialog, passing the dialog and the
 * clicked view. The handler is chosen by the index fixed at construction.
 */
package account.bvn;

import android.view.View;

import com.galviza.jalrevo.account.ui.dialog.GetBvnMethodDialog;

/**
 * Dispatches clicks in {@link GetBvnMethodDialog} by the given method index.
 */
public final class BvnMethodClickListener implements View.OnClickListener {
    public final int methodIndex;
    public final GetBvnMethodDialog dialog;

    public BvnMethodClickListener(GetBvnMethodDialog dialog, int methodIndex) {
        this.methodIndex = methodIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes to onEnterBvnClick and 1 to onCloseClick. Every other value, negative ones
        // included, falls through to onDialClick.
        switch (this.methodIndex) {
            case 0:
                GetBvnMethodDialog.onEnterBvnClick(this.dialog, view);
                return;
            case 1:
                GetBvnMethodDialog.onCloseClick(this.dialog, view);
                return;
            default:
                GetBvnMethodDialog.onDialClick(this.dialog, view);
                return;
        }
    }
}
