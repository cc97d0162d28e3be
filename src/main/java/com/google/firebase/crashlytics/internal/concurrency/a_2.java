/*
 * Wraps a Callable as a Task continuation whose kind, fixed at construction, picks one of four
 * CrashlyticsWorker helpers. When the task finishes, then passes the callable and that task to the
 * chosen helper and returns its result.
 */
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

public final class a_2 implements Continuation {
    public final int b;
    public final Callable c;

    public a_2(Callable callable, int kind) {
        this.b = kind;
        this.c = callable;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.b) {
            case 0:
                return CrashlyticsWorker.b(this.c, task);
            case 1:
                return CrashlyticsWorker.g(this.c, task);
            case 2:
                return CrashlyticsWorker.a(this.c, task);
            // Any kind other than 0, 1 or 2 lands here.
            default:
                return CrashlyticsWorker.f(this.c, task);
        }
    }
}
