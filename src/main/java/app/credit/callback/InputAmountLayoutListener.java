/*
 * Watches the global layout passes of InputAmountActivity and compares the window's visible height
 * with a baseline kept in the activity's visibleHeight. The first pass that finds visibleHeight at
 * 0 records the current height as the baseline and changes nothing else. The activity's
 * keyboardShown flag stops the bottom view's visibility from being set again on every pass while
 * the height stays the same.
 */
package app.credit.callback;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity;

import kotlin.reflect.KProperty;

// Hides the bottom view while the visible window height differs from the first measured one
// (soft keyboard shown) and shows it again once the height is back.
public final class InputAmountLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int index;
    public final InputAmountActivity activity;

    public InputAmountLayoutListener(InputAmountActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        InputAmountActivity activity = this.activity;
        switch (index) {
            case 0: {
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                // Example: with a baseline of 2000, a pass measuring 1200 hides the bottom view
                // and sets keyboardShown. Later passes at 1200 do nothing. A pass back at 2000
                // clears the flag and shows the view again.
                int initialHeight = activity.visibleHeight;
                if (initialHeight == 0) {
                    activity.visibleHeight = height;
                } else if (initialHeight != height) {
                    if (!activity.keyboardShown) {
                        activity.keyboardShown = true;
                        ViewExtensionsKt.setVisibleOrGone(activity.getBottomView(), false);
                    }
                } else if (activity.keyboardShown) {
                    activity.keyboardShown = false;
                    ViewExtensionsKt.setVisibleOrGone(activity.getBottomView(), true);
                }
                return;
            }
            // Same logic as case 0, but it skips every pass once the activity is finishing. It
            // also does nothing while getBottomView returns null, and keyboardShown stays as it
            // was in that case.
            default: {
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = rect.height();
                if (activity.visibleHeight == 0) {
                    activity.visibleHeight = height;
                } else if (!activity.isFinishing()) {
                    if (activity.visibleHeight != height) {
                        if (!activity.keyboardShown && activity.getBottomView() != null) {
                            activity.keyboardShown = true;
                            ViewExtensionsKt.setVisibleOrGone(activity.getBottomView(), false);
                        }
                    } else if (activity.keyboardShown && activity.getBottomView() != null) {
                        activity.keyboardShown = false;
                        ViewExtensionsKt.setVisibleOrGone(activity.getBottomView(), true);
                    }
                }
                return;
            }
        }
    }
}
