/*
 * Each instance is a Function0 bound to the take-photo activity and a fixed index. Every invoke
 * calls findViewById again and casts the result to the type for that index. Index 0 gives the done
 * text and 1 the try-again text. Indexes 2 and 3 give the review-photo and countdown-shot layouts,
 * 4 the photo image, 5 the time-limit text and 6 the progress bar. Any other value gives the
 * camera preview frame.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ViewIds;

import kotlin.jvm.functions.Function0;

// Lazily looks up one view of the take-photo screen, chosen by index.
public final class InsuranceViewFinder implements Function0 {
    /**
     * Only 0 to 6 pick a named view. Any other value, negative ones included, reaches the default
     * case.
     */
    public final int index;
    public final InsuranceTakePhotoActivity activity;

    public InsuranceViewFinder(InsuranceTakePhotoActivity insuranceTakePhotoActivity, int i10) {
        this.index = i10;
        this.activity = insuranceTakePhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is only used as an AppCompatActivity here, for findViewById.
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            case 0:
                int i10 = InsuranceTakePhotoActivity.backCameraId;
                // findViewById returns null when the id is not in the current content view, so
                // invoke has to run after the layout is set. A null result passes through the cast
                // unchanged.
                return (TextView) appCompatActivity.findViewById(ViewIds.done_tv);
            case 1:
                int i11 = InsuranceTakePhotoActivity.backCameraId;
                return (TextView) appCompatActivity.findViewById(ViewIds.try_again_tv);
            case 2:
                int i12 = InsuranceTakePhotoActivity.backCameraId;
                return (ConstraintLayout) appCompatActivity.findViewById(ViewIds.review_photo_cl);
            case 3:
                int i13 = InsuranceTakePhotoActivity.backCameraId;
                return (ConstraintLayout) appCompatActivity.findViewById(ViewIds.countdown_shot_cl);
            case 4:
                int i14 = InsuranceTakePhotoActivity.backCameraId;
                return (ImageView) appCompatActivity.findViewById(ViewIds.photo_img);
            case 5:
                int i15 = InsuranceTakePhotoActivity.backCameraId;
                return (TextView) appCompatActivity.findViewById(ViewIds.tv_time_limit);
            case 6:
                int i16 = InsuranceTakePhotoActivity.backCameraId;
                return (ProgressBar) appCompatActivity.findViewById(ViewIds.plan_progress_pb);
            // For example, index 7 or -1 both return the camera preview FrameLayout.
            default:
                int i17 = InsuranceTakePhotoActivity.backCameraId;
                return (FrameLayout) appCompatActivity.findViewById(ViewIds.camera_preview_fl);
        }
    }
}
