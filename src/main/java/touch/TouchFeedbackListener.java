package touch;

import android.view.MotionEvent;
import android.view.View;

import com.galviza.jalrevo.airtime.ui.view.PCDButton;

/**
 * Press feedback of an enabled PCDButton: dimmed while the finger is down, full again when it
 * lifts or the touch is cancelled. The touch is not consumed, so the click still happens.
 */
public final class TouchFeedbackListener implements View.OnTouchListener {
    private static final float PRESSED_ALPHA = 0.7f;

    private final PCDButton button;

    public TouchFeedbackListener(PCDButton button) {
        this.button = button;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!button.enabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                button.root.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                button.root.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
