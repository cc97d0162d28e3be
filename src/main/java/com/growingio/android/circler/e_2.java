package com.growingio.android.circler;

import com.growingio.android.sdk.track.webservices.widget.TipView;

import app.callbacks4.TaskDispatcher;

public final class e_2 implements Runnable {
    public final int b;
    public final TaskDispatcher c;

    public e_2(TaskDispatcher circlerJsInterface, int action) {
        this.b = action;
        this.c = circlerJsInterface;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // 0 dismisses the tip and drops the reference, 1 shows the connecting tip, 2 calls b() but
        // keeps the tip, and any other value shows the tip and clears f.
        switch (this.b) {
            case 0:
                TaskDispatcher circlerJsInterface = this.c;
                TipView tipView = (TipView) circlerJsInterface.primary;
                // A null primary makes this case do nothing.
                if (tipView != null) {
                    tipView.f = true;
                    tipView.b();
                    circlerJsInterface.primary = null;
                    return;
                }
                return;
            case 1:
                this.c.showConnectingTip();
                return;
            case 2:
                TipView tipView2 = (TipView) this.c.primary;
                if (tipView2 != null) {
                    tipView2.b();
                    return;
                }
                return;
            default:
                TaskDispatcher circlerJsInterface2 = this.c;
                circlerJsInterface2.showConnectingTip();
                ((TipView) circlerJsInterface2.primary).f = false;
                return;
        }
    }
}
