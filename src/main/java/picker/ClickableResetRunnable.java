package picker;

import android.view.View;

/**
 * Makes the given view clickable again when run. Every mode value does the same thing.
 */
public final class ClickableResetRunnable implements java.lang.Runnable {
    public final int mode;
    public final View view;

    public ClickableResetRunnable(View textView, int i) {
        this.mode = i;
        this.view = textView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.view.setClickable(true);
                return;
            default:
                this.view.setClickable(true);
                return;
        }
    }
}
