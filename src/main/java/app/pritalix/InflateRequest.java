package app.pritalix;

import android.view.View;

/**
 * Pooled unit of work. Every field is reset before it returns to the pool.
 */
public final class InflateRequest {
    public InflateHolder owner;
    public View view;
    public int resId;
    public StubInflateListener callback;
}
