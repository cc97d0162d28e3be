package app.valrebex.dialog;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveSuccessDialogFragment;

/**
 * Every type dismisses the dialog; type 0 (the close icon) then runs the dialog's closed-click
 * callback, if one was set.
 */
public final class TurnOnAutoSaveSuccessClickListener implements View.OnClickListener {

    public final int type;

    public final TurnOnAutoSaveSuccessDialogFragment fragment;

    public TurnOnAutoSaveSuccessClickListener(TurnOnAutoSaveSuccessDialogFragment turnOnAutoSaveSuccessDialogFragment, int type) {
        this.type = type;
        this.fragment = turnOnAutoSaveSuccessDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                fragment.dismiss();
                if (fragment.getClosedClick() != null) {
                    fragment.getClosedClick().invoke();
                }
                break;
            default:
                fragment.dismiss();
                break;
        }
    }
}
