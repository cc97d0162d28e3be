/*
 * A touch listener that never consumes events; mode 0 does nothing else, while any other mode
 * hides the soft keyboard when a press starts.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

public final class TouchListener implements View.OnTouchListener {
    public final int mode;

    public TouchListener(int i) {
        this.mode = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // Returning false lets the view's own touch and click handling still run.
                return false;
            default:
                // A touch down hides the keyboard; the event is still left unconsumed.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(view);
                }
                return false;
        }
    }
}
