/*
 * Holds LoadingDialog settings in public fields. Each build call creates a new dialog with the
 * loading layout and copies in the animation id (which may be null), the message and cancelable
 * through LoadingDialog's static helpers.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.content.Context;

import com.galviza.jalrevo.custom_view.Layout2;

public final class LoadingDialogBuilder {
    public final Context context;

    public Integer animationId;

    public String message;
    public boolean cancelable;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    public final LoadingDialog build() {
        LoadingDialog loadingDialog = new LoadingDialog(this.context, Layout2.cv_layout_loading_dialog);
        loadingDialog.mAnimationId = this.animationId;
        LoadingDialog.applyMessage(loadingDialog, this.message);
        LoadingDialog.applyCancelable(loadingDialog, this.cancelable);
        // The new dialog starts with no cancel listener.
        loadingDialog.setOnCancelListener(null);
        return loadingDialog;
    }
}
