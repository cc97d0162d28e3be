/*
 * Handles a title bar click in one of two ways, picked by the mode given at construction: mode 0
 * finishes the activity that hosts the title bar, and any other mode opens a RetainmentDialog
 * instead of leaving.
 */
package app.ui.click2;

import android.app.Activity;
import android.view.View;

import app.adsdk.CallbackHub;

import com.galviza.mtn.sdk.ui.view.TitleBar;

import dialog.RetainmentDialog;

public final class TitleBarClickListener implements View.OnClickListener {
    public final int mode;
    public final TitleBar titleBar;

    public TitleBarClickListener(TitleBar titleBar, int mode) {
        this.mode = mode;
        this.titleBar = titleBar;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    ((Activity) titleBar.getContext()).finish();
                    break;
                }
            default:
                {
                    RetainmentDialog retainmentDialog = new RetainmentDialog(titleBar.getContext(), 0);
                    retainmentDialog.resultCallback = new CallbackHub(20);
                    retainmentDialog.show();
                    break;
                }
        }
    }
}
