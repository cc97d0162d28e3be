package app.valrebex.dialog;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveDialogFragment;

/**
 * Type 0 runs secondaryAction and any other type runs primaryAction. Both must be set before a
 * click, since they are invoked with no null check.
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
                fragment.secondaryAction.invoke();
                break;
            default:
                fragment.dismiss();
                fragment.primaryAction.invoke();
                break;
        }
    }
}
