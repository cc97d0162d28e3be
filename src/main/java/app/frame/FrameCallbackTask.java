/*
 * Choreographer frame callback whose kind chooses the work. Kind 0 posts a DispatchRunnable to a
 * ViewPager2, kind 1 runs a wrapped Runnable, and any other kind measures and lays out a TabsHost
 * again at its current bounds.
 */
package app.frame;

import android.view.Choreographer;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.dispatch.DispatchRunnable;

import com.swmansion.rnscreens.gamma.tabs.TabsHost;

public final class FrameCallbackTask implements Choreographer.FrameCallback {

    public final int kind;
    public final Object target;

    public FrameCallbackTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                ViewPager2 pager = (ViewPager2) target;
                pager.post(new DispatchRunnable(pager, 11));
                // Cleared after posting so that the slot no longer points at this finished
                // callback.
                FrameCallbackHolder.pendingCallback = null;
                break;
            case 1:
                Runnable runnable = (Runnable) target;
                runnable.run();
                break;
            default:
                // Any kind other than 0 or 1 treats target as a TabsHost; a target of another type
                // throws ClassCastException.
                TabsHost tabsHost = (TabsHost) (target);
                // Sets o to false before the measure and layout pass below.
                tabsHost.o = false;
                // The host is re-measured and laid out at its current size and position.
                tabsHost.measure(View.MeasureSpec.makeMeasureSpec(tabsHost.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(tabsHost.getHeight(), View.MeasureSpec.EXACTLY));
                tabsHost.layout(tabsHost.getLeft(), tabsHost.getTop(), tabsHost.getRight(), tabsHost.getBottom());
                break;
        }
    }
}
