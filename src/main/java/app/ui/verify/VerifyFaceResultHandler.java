/*
 * Reacts to a string result of the face-recognition fragment. Both kinds start the activity built
 * from a non-empty value. They differ only on an empty value: kind 0 starts the face scan, and any
 * other kind finishes the host activity. The argument is cast to String, so a non-String value
 * throws.
 */
package app.ui.verify;

import android.app.Activity;
import android.text.TextUtils;

import app.util.IntentFactory;

import com.galviza.jalrevo.core.ui.fragment.verify.CheckWithFaceRecognitionFragment;
import com.galviza.jalrevo.util.ActivityUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handles a string result for {@link CheckWithFaceRecognitionFragment}: a
 * non-empty value starts the activity built from it; an empty value either
 * starts the face scan ({@code kind} 0) or finishes the activity.
 */
public final class VerifyFaceResultHandler implements Function1<Object, Unit> {

    private final CheckWithFaceRecognitionFragment fragment;

    public VerifyFaceResultHandler(CheckWithFaceRecognitionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    private final int kind;

    @Override
    public Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CheckWithFaceRecognitionFragment fragment = this.fragment;
        // TextUtils.isEmpty is true for null, so a null result takes the empty-value path below.
        String str = (String) obj;
        switch (this.kind) {
            case 0:
                if (TextUtils.isEmpty(str)) {
                    fragment.startFaceScan();
                } else {
                    // The intent is built from the fragment's activity and the returned string.
                    ActivityUtils.startActivity(IntentFactory.createIntent(fragment.getActivity(), str));
                }
                return unit;
            default:
                if (TextUtils.isEmpty(str)) {
                    // A detached fragment has no activity, and then nothing is finished.
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } else {
                    ActivityUtils.startActivity(IntentFactory.createIntent(fragment.getActivity(), str));
                }
                return unit;
        }
    }
}
