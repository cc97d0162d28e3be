/*
 * Advances a countdown shown on a SuccessFailDialog by one step each time it runs, updating the
 * dialog's progress ring and remaining-count text. It keeps going by calling
 * SuccessFailDialog.postCountdown until count reaches total, then dismisses the dialog.
 */
package com.galviza.jalrevo.custom_view.dialog;

import com.galviza.jalrevo.custom_view.CircleProgressView;

import java.lang.ref.WeakReference;

public final class CountdownTask implements Runnable {

    public int total; //总次数
    public int count; //当前次数

    /**
     * Weak, so a pending task does not keep a closed dialog alive; once the dialog is collected,
     * run returns at once and the countdown stops.
     */
    public WeakReference<SuccessFailDialog> dialogRef;

    @Override
    public void run() {
        SuccessFailDialog dialog = this.dialogRef != null ? this.dialogRef.get() : null;
        if (dialog == null) return;
        // Incremented before the views update, so with total 5 the first run shows progress 1 of 5
        // and the text "4", and the fifth run shows "0" and dismisses.
        count++;

        CircleProgressView circleProgressView = SuccessFailDialog.getProgressView(dialog);
        if (circleProgressView != null) {
            SuccessFailDialog.getProgressView(dialog).setProgress(count, total);
        }
        if (SuccessFailDialog.getCountdownView(dialog) != null) {
            SuccessFailDialog.getCountdownView(dialog).setText(String.valueOf(total - count));
        }

        if (count >= total) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            SuccessFailDialog.postCountdown(dialog);
        }

    }
}
