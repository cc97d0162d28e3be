/*
 * Routes clicks from the insurance take-photo screen to actions on the owning activity. Each
 * button gets its own instance, told apart by the index fixed at construction. The countdown
 * branch leaves a running timer stored on the activity. The confirm branch shows a loading dialog
 * and passes the activity's photo file to the upload manager. InsuranceUploadListener receives
 * that upload's callbacks and ends the flow. The tracked branches log their click event after the
 * action, and the closing branch logs nothing.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import app.util.StatisticsUtil;

import com.galviza.jalrevo.core.manager.FileUploadManager;
import com.galviza.jalrevo.util.ToastUtils;

import app.credit.MultiPurposeCountDownTimer;

import java.io.File;

/**
 * Handles clicks on the take-photo screen by index: 0 starts the countdown shot, 1
 * retakes, 2 confirms and uploads, and any other index closes.
 */
public final class InsuranceTakePhotoClickListener implements View.OnClickListener {
    /**
     * Chosen once by whoever builds the listener; any value other than 0, 1 or 2 falls through to
     * the default branch.
     */
    public final int index;
    public final InsuranceTakePhotoActivity activity;

    public InsuranceTakePhotoClickListener(InsuranceTakePhotoActivity insuranceTakePhotoActivity, int i10) {
        this.index = i10;
        this.activity = insuranceTakePhotoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = this.index;
        InsuranceTakePhotoActivity insuranceTakePhotoActivity = this.activity;
        switch (i10) {
            // Both views are null-checked, so a screen missing either one still gets a running
            // timer.
            case 0: {
                int i11 = InsuranceTakePhotoActivity.backCameraId;
                try {
                    View countdownShotLayout = insuranceTakePhotoActivity.getCaptureLayout();
                    // Disabling the capture layout keeps it from taking further taps while the
                    // countdown started below runs.
                    if (countdownShotLayout != null) {
                        countdownShotLayout.setEnabled(false);
                    }
                    ProgressBar progressBar = insuranceTakePhotoActivity.getProgressBar();
                    if (progressBar != null) {
                        progressBar.setMax(5000);
                    }
                    MultiPurposeCountDownTimer countDownTimer = new MultiPurposeCountDownTimer(insuranceTakePhotoActivity);
                    // The timer is handed to the activity before start, so the activity holds the
                    // running instance.
                    insuranceTakePhotoActivity.setCountDownTimer(countDownTimer);
                    countDownTimer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLong(e.getMessage(), new Object[0]);
                }
                StatisticsUtil.getInstance().trackClickElement("InsuranceElementClick", "ScreenShot_CountdownShot", "");
                return;
            }
            case 1: {
                int i11 = InsuranceTakePhotoActivity.backCameraId;
                insuranceTakePhotoActivity.resetCaptureView();
                StatisticsUtil.getInstance().trackClickElement("InsuranceElementClick", "ScreenShot_Reshoot", "");
                return;
            }
            case 2: {
                int i11 = InsuranceTakePhotoActivity.backCameraId;
                // The dialog is shown before the file check. Only the upload callbacks (the
                // listener itself, or InsuranceUploadFailedRunnable) hide it again.
                insuranceTakePhotoActivity.showLoadingDialog(true);
                File photoFile = insuranceTakePhotoActivity.photoFile;
                if (photoFile != null) {
                    FileUploadManager.getInstance().uploadFile(photoFile, false, new InsuranceUploadListener(insuranceTakePhotoActivity));
                }
                StatisticsUtil.getInstance().trackClickElement("InsuranceElementClick", "ScreenShot_Comfirm", "");
                return;
            }
            // Any unlisted index closes the screen without tracking an event.
            default: {
                int i11 = InsuranceTakePhotoActivity.backCameraId;
                insuranceTakePhotoActivity.finish();
                return;
            }
        }
    }
}
