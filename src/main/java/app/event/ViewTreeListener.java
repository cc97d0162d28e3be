/*
 * One listener object attached to decor view tree observers. It turns each global focus, layout,
 * scroll and window-focus callback into a ViewEvent2 of type 1, 2, 3 or 5 and dispatches it
 * through the shared monitor.
 */
package app.event;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewTreeListener implements ViewTreeObserver.OnGlobalFocusChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnWindowFocusChangeListener {


    @Override
    public void onGlobalFocusChanged(View focusView, View viewOut) {
        ViewEventHub.monitor.dispatch(new ViewEvent2(focusView, viewOut));
    }

    @Override
    public void onGlobalLayout() {
        ViewEventHub.monitor.dispatch(new ViewEvent2(2));
    }

    @Override
    public void onScrollChanged() {
        ViewEventHub.monitor.dispatch(new ViewEvent2(3));
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        // The focus flag is not passed on, so receivers get type 5 for both gain and loss.
        ViewEventHub.monitor.dispatch(new ViewEvent2(5));
    }


}
