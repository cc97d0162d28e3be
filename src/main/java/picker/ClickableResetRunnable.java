package picker;

import android.widget.TextView;

/**
 * Makes the given TextView clickable again when run. Every mode value does the same thing.
 */
public final class ClickableResetRunnable implements java.lang.Runnable {
    public final int mode;
    public final TextView view;

    public ClickableResetRunnable(TextView textView, int i) {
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
