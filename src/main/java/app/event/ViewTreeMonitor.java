/*
 * Attaches one shared ViewTreeListener to an activity's decor view when the lifecycle index is 3
 * and removes it when the index is 5. It also delivers dispatched ViewEvent2 values to registered
 * view-state listeners. A view tag marks decor views that already carry the listener, so a view is
 * never attached twice and never detached unless it was attached.
 */
package app.event;

import android.app.Activity;
import android.view.View;

import app.activity.ActivityRef;
import app.callbacks4.ActivityLifecycleRegistry;
import app.listener.PermissionRequest2;
import com.growingio.android.sdk.track.listener.IActivityLifecycle;
import com.growingio.android.sdk.track.view.OnViewStateChangedListener;
import resources.IdRes;

public final class ViewTreeMonitor extends PermissionRequest2
        implements IActivityLifecycle {

    public final ViewTreeListener viewTreeListener;

    public ViewTreeMonitor() {
        super(9);

        // The monitor is registered before viewTreeListener is assigned.
        ActivityLifecycleRegistry.instance.addLifecycleListener(this);


        this.viewTreeListener = new ViewTreeListener();
    }


    @Override
    public void onActivityLifecycle(ActivityRef activityRef) {

        Activity activity = activityRef.getActivity();


        ViewTreeListener viewTreeListener = this.viewTreeListener;

        int lifecycle = activityRef.index;

        if (lifecycle == 3) {
            View decorView = activity.getWindow().getDecorView();
            // A null tag means no listener is attached yet, so all four listeners are added and
            // the tag is set to a fresh marker object.
            if (decorView.getTag(IdRes.growing_tracker_monitoring_view_tree_enabled) == null) {
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(viewTreeListener);
                decorView.getViewTreeObserver().addOnScrollChangedListener(viewTreeListener);
                decorView.getViewTreeObserver().addOnGlobalFocusChangeListener(viewTreeListener);
                decorView.getViewTreeObserver().addOnWindowFocusChangeListener(viewTreeListener);
                decorView.setTag(IdRes.growing_tracker_monitoring_view_tree_enabled, new Object());
            }
        } else if (lifecycle == 5) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView.getTag(IdRes.growing_tracker_monitoring_view_tree_enabled) != null) {
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(viewTreeListener);
                decorView.getViewTreeObserver().removeOnGlobalFocusChangeListener(viewTreeListener);
                decorView.getViewTreeObserver().removeOnScrollChangedListener(viewTreeListener);
                decorView.getViewTreeObserver().removeOnWindowFocusChangeListener(viewTreeListener);
                // Clearing the tag lets a later index-3 event attach the listener again.
                decorView.setTag(IdRes.growing_tracker_monitoring_view_tree_enabled, null);
            }
        }
    }

    @Override
    public final void notifyListener(Object listener, Object event) {
        ((OnViewStateChangedListener) listener).onViewStateChanged((ViewEvent2) event);
    }
}
