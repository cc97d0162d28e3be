/*
 * Click listener shared by two buttons of AcceptTurnOnSaveDialog, which are told apart by the
 * clickType given at construction. Type 0 passes the click to the dialog's static
 * onFirstButtonClick, and any other value starts a jump activity.
 */
package app.permission2;

import android.view.View;

import com.galviza.jalrevo.ui.dialog.AcceptTurnOnSaveDialog;
import com.galviza.jalrevo.util.ActivityUtils;

import app.util.IntentFactory;

public final class AcceptTurnOnSaveClickListener implements View.OnClickListener {
    public final int clickType;
    public final AcceptTurnOnSaveDialog dialog;

    public AcceptTurnOnSaveClickListener(AcceptTurnOnSaveDialog acceptTurnOnSaveDialog, int i) {
        this.clickType = i;
        this.dialog = acceptTurnOnSaveDialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.clickType) {
            case 0:
                AcceptTurnOnSaveDialog.onFirstButtonClick(this.dialog, it);
                return;
            default:
                AcceptTurnOnSaveDialog acceptTurnOnSaveDialog = this.dialog;
                // mContext and mJumpParams are read when the click happens, so the intent uses
                // whatever the dialog holds at that moment.
                ActivityUtils.startActivity(IntentFactory.createJumpIntent(acceptTurnOnSaveDialog.mContext, acceptTurnOnSaveDialog.mJumpParams));
                return;
        }
    }
}
