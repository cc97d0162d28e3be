/*
 * Writes the remaining expiry time into a TextView and reposts itself on that view until no
 * further refresh is due. Holding the view only weakly means the cycle simply ends once the view
 * is gone. The caller must set viewRef, and should store a Long expiry in the view's tag, before
 * the first post.
 */
package app.credit.item;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class ExpireCountdownTask implements Runnable {

    /**
     * Set by the caller before posting. A null reference, or one whose view has been cleared,
     * makes run do nothing.
     */
    public WeakReference viewRef;

    @Override
    public final void run() {
        WeakReference viewRef = this.viewRef;
        if (viewRef != null && viewRef.get() != null) {
            WeakReference viewRef2 = this.viewRef;
            if (viewRef2 != null) {
                TextView textView = (TextView) viewRef2.get();
                if (textView != null) {
                    // the view's tag holds the expiry timestamp
                    Object data = textView.getTag();
                    // A missing tag, or a tag that is not a Long, falls back to zero and still
                    // produces text.
                    long endTime = 0L;
                    if (data instanceof Long) {
                        endTime = (Long) data;
                    }
                    CountdownUtils.Companion helper = CountdownUtils.Companion;
                    textView.setText(helper.getExpireTime(textView.getContext(), endTime));
                    // The delay comes from CountdownUtils; zero or a negative value ends the cycle
                    // after this update.
                    long diff = helper.getRefreshTime(endTime);
                    // reschedule while a further refresh is due
                    if (diff > 0L) {
                        textView.postDelayed(this, diff);
                    }
                }
            }
        }
    }
}
