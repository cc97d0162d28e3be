/*
 * A self-rescheduling Runnable that rewrites the handler's expiry label from the Long stored as
 * that label's tag. run reads the handler through targetRef and stops when the handler is gone or
 * animating. It then formats the text with the shared PalmZoneTasksHandler.formatter and posts
 * itself back onto the same TextView after the delay the formatter returns. targetRef must be set
 * before the first post, because a null reference ends the loop at once.
 */
package app.click;

import androidx.appcompat.widget.AppCompatTextView;

import com.galviza.jalrevo.main.databinding.MainLayoutPalmzoneTasksBinding;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Refreshes the expire time text and reschedules itself while the handler is alive and not animating.
 */
public final class ExpireTimeUpdater implements Runnable {
    /**
     * Raw weak reference whose referent is cast to PalmZoneTasksHandler; clearing it or leaving it
     * null makes the next run do nothing.
     */
    public WeakReference targetRef;

    public ExpireTimeUpdater() {
    }

    @Override
    public final void run() {
        Reference ref = this.targetRef;
        if (ref != null && ref.get() != null) {
            Reference ref1 = this.targetRef;
            if (ref1 != null) {
                PalmZoneTasksHandler handler = (PalmZoneTasksHandler) ref1.get();
                if (handler != null && handler.animating) {
                    return;
                }
            }
            Reference ref2 = this.targetRef;
            if (ref2 != null) {
                PalmZoneTasksHandler handler = (PalmZoneTasksHandler) ref2.get();
                if (handler != null) {
                    if (handler.animating) {
                        return;
                    }
                    MainLayoutPalmzoneTasksBinding binding = handler.binding;
                    if (binding != null) {
                        AppCompatTextView tvExpireTime = binding.tvExpireTime;
                        Object tag = tvExpireTime.getTag();
                        // A missing tag or a tag of any other type becomes 0, and that 0 is passed
                        // to the formatter as the expiry time.
                        Long expireAt = tag instanceof Long ? (Long) tag : null;
                        long expireTime = expireAt != null ? expireAt.longValue() : 0L;
                        TimeFormatter timeHelper = PalmZoneTasksHandler.formatter;
                        tvExpireTime.setText(timeHelper.getExpireTime(expireTime));
                        long refreshDelay = timeHelper.getRefreshTime(expireTime);
                        // A delay of zero or less ends the refresh loop; a positive delay queues
                        // this same instance on the label again.
                        if (refreshDelay > 0L) {
                            tvExpireTime.postDelayed(this, refreshDelay);
                        }
                    }
                }
            }
        }
    }
}
