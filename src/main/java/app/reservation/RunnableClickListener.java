package app.reservation;

import android.view.View;

import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayDepositDialog;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PItemView;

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
                int i = P2PItemView.unusedZero;
                // A null callback makes this click a no-op.
                if (r != null) {
                    r.run();
                    return;
                }
                return;
            case 3:
                int i2 = P2PItemView.unusedZero;
                if (r != null) {
                    r.run();
                    return;
                }
                return;
            default:
                int i3 = P2PItemView.unusedZero;
                if (r != null) {
                    r.run();
                    return;
                }
                return;
        }
    }
}
