/*
 * Scroller whose scroll length comes from the public duration field at each start call. The field
 * is 0 until assigned, so set it before the first scroll.
 */
package app.loader;

import android.content.Context;
import android.widget.Scroller;

/** Scroller that ignores the requested duration and always scrolls for {@link #duration}. */
public final class FixedDurationScroller extends Scroller {

    public int duration;

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        // Routing the four-argument form here keeps the parent's default duration from being used.
        super.startScroll(startX, startY, dx, dy, duration);
    }

    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int requestedDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
