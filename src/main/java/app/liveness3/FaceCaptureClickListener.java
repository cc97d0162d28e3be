/*
 * A single listener class serves several buttons on the face capture screen and picks its action
 * from the index given at construction.
 */
package app.liveness3;

import android.view.View;

import com.jalrevo.lib.liveness.ui.FaceCaptureActivity;

public final class FaceCaptureClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance, so each button needs its own listener built with the index of its
     * action.
     */
    public final int index;
    public final FaceCaptureActivity activity;

    public FaceCaptureClickListener(FaceCaptureActivity faceCaptureActivity, int i) {
        this.index = i;
        this.activity = faceCaptureActivity;
    }

    @Override
    public final void onClick(View view) {
        FaceCaptureActivity faceCaptureActivity = this.activity;
        // Index 0 resets the view model, 1 finishes the activity and 2 shows the quit dialog; any
        // other index resets the view model, as 0 does.
        switch (index) {
            case 0:
                FaceCaptureActivity.Companion customAmountItemProvider0 = FaceCaptureActivity.Companion;
                faceCaptureActivity.getViewModel().reset();
                break;
            case 1:
                FaceCaptureActivity.Companion customAmountItemProvider1 = FaceCaptureActivity.Companion;
                faceCaptureActivity.finish();
                break;
            case 2:
                FaceCaptureActivity.Companion customAmountItemProvider2 = FaceCaptureActivity.Companion;
                faceCaptureActivity.showQuitDialog();
                break;
            default:
                FaceCaptureActivity.Companion customAmountItemProvider3 = FaceCaptureActivity.Companion;
                faceCaptureActivity.getViewModel().reset();
        }
    }
}
