/*
 * Plain holder pairing a Context with two weak references; it has no behaviour of its own.
 */
package app.context;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class WeakContextHolder {
    public Context context;
    public WeakReference listenerRef;
    public WeakReference ownerRef;
}
