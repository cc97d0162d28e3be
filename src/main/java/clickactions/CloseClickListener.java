package clickactions;

import android.view.View;

import com.galviza.jalrevo.ui.dialog.EditPPTagDialogFragment;

/**
 * The close button of the PP tag dialog (kind 12): closes the dialog, also after the host's
 * state was saved.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final EditPPTagDialogFragment fragment;
    public final int kind;

    public CloseClickListener(EditPPTagDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 12:
                fragment.dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
