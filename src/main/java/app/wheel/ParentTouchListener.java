/*
 * Touch listener: mode 1 does nothing, and every other mode stops the parent from intercepting the
 * gesture.
 */
package app.wheel;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchListener implements View.OnTouchListener {
    public final int mode;

    public ParentTouchListener(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event unconsumed, so the view still handles it.
                return false;
            case 1:
                return false;
            default:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
        }
    }
}
