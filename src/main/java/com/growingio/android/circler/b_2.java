/*
 * Timeout check for c_2. When it runs and the service's f value is still below 1, it logs a
 * WebSocket start timeout and calls onFailed on the service.
 */
package com.growingio.android.circler;

import tracklog.Logger;

public final class b_2 implements Runnable {
    public final c_2 b;

    public b_2(c_2 service) {
        this.b = service;
    }

    @Override // java.lang.Runnable
    public final void run() {
        c_2 service = this.b;
        if (service.f.get() < 1) {
            Logger.error("CirclerService", "start WebSocketService timeout");
            service.onFailed();
        }
    }
}
