/*
 * Node with next and prev links that pairs a supplied lock with an ActionRunnable. The
 * ActionRunnable holds weak references to the owner runnable and to this node, so it alone keeps
 * neither of them reachable.
 */
package app.loader;

import androidx.camera.core.impl.utils.futures.ActionRunnable;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public final class WaiterNode {
    public WaiterNode next;
    public WaiterNode prev;
    public final ReentrantLock lock;
    public final ActionRunnable future;

    public WaiterNode(ReentrantLock reentrantLock, Runnable owner) {
        this.lock = reentrantLock;
        this.future = new ActionRunnable(4, new WeakReference<>(owner), new WeakReference<>(this));
    }
}
