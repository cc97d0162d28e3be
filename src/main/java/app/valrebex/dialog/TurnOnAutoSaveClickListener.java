package app.valrebex.dialog;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveDialogFragment;

/**
 * Type 0 (cancel) runs onDismissAction and any other type (turn on) runs onConfirmAction. Both
 * default to empty actions, so neither is ever null.
 */
public final class TurnOnAutoSaveClickListener implements View.OnClickListener {

    public final int type;

    public final TurnOnAutoSaveDialogFragment fragment;

    public TurnOnAutoSaveClickListener(TurnOnAutoSaveDialogFragment turnOnAutoSaveDialogFragment, int type) {
        this.type = type;
        this.fragment = turnOnAutoSaveDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                fragment.dismiss();
                fragment.getOnDismissAction().invoke();
                break;
            default:
                fragment.dismiss();
                fragment.getOnConfirmAction().invoke();
                break;
        }
    }
}
