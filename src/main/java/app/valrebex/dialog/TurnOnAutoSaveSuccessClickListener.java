package app.valrebex.dialog;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveSuccessDialogFragment;

/**
 * Every type only dismisses the dialog. The value of type changes nothing here.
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
                break;
            default:
                fragment.dismiss();
                break;
        }
    }
}
