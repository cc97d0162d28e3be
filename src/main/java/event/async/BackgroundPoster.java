/*
 * Runs in one of two modes, fixed by the constructor. With a Handler and a task, run marks the
 * object done and runs the task, and dispose drops it from the handler's callbacks. With an
 * EventBus, enqueue queues a pending post and schedules this runnable on the bus's executor when
 * no drain is active. Run then hands posts to the bus until the queue stays empty.
 */
package event.async;

import android.os.Handler;

import com.facebook.react.views.scroll.a_2;
import com.growingio.android.sdk.track.async.Disposable;

import java.util.logging.Level;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Poster;
import org.greenrobot.eventbus.c_2;
import org.greenrobot.eventbus.d_2;
import org.greenrobot.eventbus.g;

public final class BackgroundPoster implements Runnable, Disposable, Poster {
    // 0: runs a scroll task posted on a handler, 1: drains the event bus queue
    public final int mode;
    /**
     * In mode 0 it becomes true once run or dispose happens, and isDisposed reports it. In mode 1
     * it is true while a drain is scheduled or running.
     */
    public volatile boolean posting;
    public final Object queue;
    public final Object target;

    public BackgroundPoster(EventBus eventBus) {
        this.mode = 1;
        this.target = eventBus;
        this.queue = new d_2(0);
    }

    @Override // com.growingio.android.sdk.track.async.Disposable
    public void dispose() {
        ((Handler) this.queue).removeCallbacks(this);
        this.posting = true;
    }

    @Override // org.greenrobot.eventbus.Poster
    public void enqueue(g subscription, Object event) {
        c_2 pendingPost = c_2.a(subscription, event);
        synchronized (this) {
            ((d_2) this.queue).a(pendingPost);
            // Only the first post after an idle period schedules a run; later posts join the queue
            // that the active drain is reading.
            if (!this.posting) {
                this.posting = true;
                ((EventBus) this.target).j.execute(this);
            }
        }
    }

    @Override // com.growingio.android.sdk.track.async.Disposable
    public boolean isDisposed() {
        return this.posting;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.posting = true;
                ((a_2) this.target).run();
                return;
            default:
                try {
                    while (true) {
                        d_2 pendingQueue = (d_2) this.queue;
                        c_2 pending;
                        synchronized (pendingQueue) {
                            if (pendingQueue.b == null) {
                                // Waits up to one second on the queue's monitor when its b field
                                // is null, then polls once.
                                pendingQueue.wait(1000);
                            }
                            pending = pendingQueue.b();
                        }
                        if (pending == null) {
                            // Polls again under this object's lock, the same lock enqueue takes. A
                            // post queued just before posting is cleared is still handled, and one
                            // queued after that starts a new drain.
                            synchronized (this) {
                                pending = ((d_2) this.queue).b();
                                if (pending == null) {
                                    this.posting = false;
                                    return;
                                }
                            }
                        }
                        ((EventBus) this.target).b(pending);
                    }
                } catch (InterruptedException e) {
                    ((EventBus) this.target).getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
                    this.posting = false;
                    return;
                } catch (Throwable th) {
                    this.posting = false;
                    throw th;
                }
        }
    }

    public BackgroundPoster(Handler handler, a_2 runnable) {
        this.mode = 0;
        this.queue = handler;
        this.target = runnable;
    }
}
