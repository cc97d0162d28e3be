package app.vellelix;

import android.content.DialogInterface;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLTakePhotoActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackActivity;

/**
 * The type of target must match kind: CLTakePhotoActivity for 0, OcFeedbackActivity for 1. A
 * mismatch throws ClassCastException only at dismissal.
 */
public final class ActivityFinishOnDismiss implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public ActivityFinishOnDismiss(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Runs on every dismissal, however it is triggered, so closing the dialog finishes the
     * activity for kinds 0 and 1.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((CLTakePhotoActivity) this.target).finish();
                return;
            case 1:
                ((OcFeedbackActivity) this.target).finish();
                return;
        }
    }
}
