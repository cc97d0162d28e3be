package app.reservation;

import android.view.View;

public final class RunnableClickListener implements View.OnClickListener {
    public final Runnable callback;
    public final int      tag;

    public RunnableClickListener(Runnable callback, int tag) {
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        Runnable r = this.callback;
        // Tags 0 and 1 are PayDepositDialog's deposit text and info icon, which run the notice
        // callback when there is one (as the dialog's setNotice does). Tags 2, 3 and any other
        // value run it directly.
        switch (this.tag) {
            case 0:
            case 1:
                if (r != null) {
                    r.run();
                }
                return;
            case 2:
                // A null callback makes this click a no-op.
                if (r != null) {
                    r.run();
                    return;
                }
                return;
            case 3:
                if (r != null) {
                    r.run();
                    return;
                }
                return;
            default:
                if (r != null) {
                    r.run();
                    return;
                }
                return;
        }
    }
}
