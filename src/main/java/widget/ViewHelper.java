package widget;

import android.os.SystemClock;
import android.view.View;

/** Small view helpers of the input widgets. */
public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Marks now (elapsed real time, ms) as the start of a countdown shown in {@code view}; the
     * countdown task reads it back from the view's tag.
     */
    public static void setStartTime(View view) {
        view.setTag(SystemClock.elapsedRealtime());
    }
}
