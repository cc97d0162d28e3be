package app.loader;

import androidx.camera.core.impl.utils.futures.n;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public final class WaiterNode {
    public WaiterNode next;
    public WaiterNode prev;
    public final ReentrantLock lock;
    public final n future;

    /**
     * Owner and this node are handed to the future only as weak references.
     */
    public WaiterNode(ReentrantLock reentrantLock, com.facebook.react.views.scroll.a_2 owner) {
        this.lock = reentrantLock;
        this.future = new n(4, new WeakReference<>(owner), new WeakReference<>(this));
    }
}
