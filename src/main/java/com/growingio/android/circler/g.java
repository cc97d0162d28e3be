/*
 * Runs one callback on the c_2 that the given h_2 holds in its c field, chosen by the action code
 * fixed at construction. Codes 0 and any unknown code call onFailed, 1 calls onReady, 2 and 4 call
 * onQuited, and 3 only touches the callback.
 */
package com.growingio.android.circler;

public final class g implements Runnable {
    public final int b;
    public final h_2 c;

    public g(h_2 holder, int action) {
        this.b = action;
        this.c = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                ((c_2) this.c.c).onFailed();
                return;
            case 1:
                ((c_2) this.c.c).onReady();
                return;
            case 2:
                ((c_2) this.c.c).onQuited();
                return;
            case 3:
                // only checks that the callback is set
                c_2 uncaughtExceptionHandler = (c_2) this.c.c;
                uncaughtExceptionHandler.getClass();
                return;
            case 4:
                ((c_2) this.c.c).onQuited();
                return;
            default:
                ((c_2) this.c.c).onFailed();
                return;
        }
    }

    /**
     * Always sets action 3, so run only checks the callback. The message is not stored.
     */
    public g(h_2 holder, String message) {
        this.b = 3;
        this.c = holder;
    }
}
