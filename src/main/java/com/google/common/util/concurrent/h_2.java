/*
 * Adapts two deferred actions to Runnable, chosen by the kind fixed at construction. Kind 0 passes
 * the stored target to ListenableFutureAdapter.a. Every other kind passes it, as a Callable, to
 * WrappingExecutorService.a.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class h_2 implements Runnable {
    public final int b;
    public final Object c;

    public h_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            case 0:
                JdkFutureAdapters.ListenableFutureAdapter.a((JdkFutureAdapters.ListenableFutureAdapter) this.c);
                return;
            default:
                WrappingExecutorService.a((Callable) this.c);
                return;
        }
    }
}
