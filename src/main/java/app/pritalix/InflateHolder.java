/*
 * Shared state of the inflate pipeline: the inflater, the pool of request objects and the handler.
 */
package app.pritalix;

import android.os.Handler;

import androidx.core.util.Pools;

public final class InflateHolder {
    public PrefixedLayoutInflater inflater;
    public Pools.SynchronizedPool<InflateRequest> pool;
    public Handler handler;
}
