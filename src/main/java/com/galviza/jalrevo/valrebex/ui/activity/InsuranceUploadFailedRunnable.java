/*
 * Hides the take-photo screen's loading dialog and shows a short "upload images failed" toast.
 * InsuranceUploadListener posts it with runOnUiThread, passing index 0 from its error callback and
 * 1 when an upload completes with an empty path.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import com.galviza.jalrevo.util.ToastUtils;

public final class InsuranceUploadFailedRunnable implements Runnable {
    /**
     * Only records which callback posted the runnable. Every index, 0, 1 or any other, runs the
     * same two steps.
     */
    public final int index;
    public final InsuranceTakePhotoActivity activity;

    public InsuranceUploadFailedRunnable(InsuranceTakePhotoActivity insuranceTakePhotoActivity, int i10) {
        this.index = i10;
        this.activity = insuranceTakePhotoActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i10 = this.index;
        InsuranceTakePhotoActivity insuranceTakePhotoActivity = this.activity;
        switch (i10) {
            case 0:
                insuranceTakePhotoActivity.showLoadingDialog(false);
                ToastUtils.showShort("upload images failed, please try again", new Object[0]);
                return;
            default:
                insuranceTakePhotoActivity.showLoadingDialog(false);
                ToastUtils.showShort("upload images failed, please try again", new Object[0]);
                return;
        }
    }
}
