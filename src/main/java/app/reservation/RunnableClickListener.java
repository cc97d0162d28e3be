package app.reservation;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayDepositDialog;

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
        // Tags 0 and 1 pass the callback to the deposit and icon notice helpers. Tags 2, 3 and any
        // other value run it directly.
        switch (this.tag) {
            case 0:
                PayDepositDialog.runDepositNotice(it, r);
                return;
            case 1:
                PayDepositDialog.runIconNotice(it, r);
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
