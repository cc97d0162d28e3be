/*
 * Pairs a layout container with its activity. The activity is held only weakly, so readers must
 * handle activityRef.get() returning null once it is collected.
 */
package app.ad;

import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public final class ContainerRef {
    public final WeakReference<FragmentActivity> activityRef;
    public final LinearLayout container;

    public ContainerRef(FragmentActivity fragmentActivity, LinearLayout linearLayout) {
        this.container = linearLayout;
        this.activityRef = new WeakReference<>(fragmentActivity);
    }
}
