package com.growingio.android.circler;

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
        // 1 shows the connecting tip. The other kinds were the tracking library's own code on its
        // renamed internals; no file constructs them.
        switch (this.b) {
            case 1:
                this.c.showConnectingTip();
                return;
            default:
                return;
        }
    }
}
