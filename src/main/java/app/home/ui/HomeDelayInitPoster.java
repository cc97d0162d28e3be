/*
 * Moves a deferred start-up step onto a given Handler. When run, it wraps the two HomeFragment
 * references in a HomeDelayInitRunnable and posts that to the handler instead of running it
 * inline.
 */
package app.home.ui;

import android.os.Handler;

import com.galviza.jalrevo.ui.fragment.HomeFragment;

public final class HomeDelayInitPoster implements Runnable {
    public final int type;
    public final Handler handler;
    public final HomeFragment delayInitFragment;
    public final HomeFragment homeFragment;

    public HomeDelayInitPoster(Handler handler, HomeFragment delayInitFragment, HomeFragment homeFragment, int type) {
        this.type = type;
        this.handler = handler;
        this.delayInitFragment = delayInitFragment;
        this.homeFragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 posts the runnable with type 0 and every other type posts it with type 1, so this
        // type decides which step HomeDelayInitRunnable performs.
        switch (this.type) {
            case 0: {
                HomeDelayInitRunnable homeDelayInitRunnable = new HomeDelayInitRunnable(this.delayInitFragment, this.homeFragment, 0);
                this.handler.post(homeDelayInitRunnable);
                return;
            }
            default: {
                HomeDelayInitRunnable homeDelayInitRunnable = new HomeDelayInitRunnable(this.delayInitFragment, this.homeFragment, 1);
                this.handler.post(homeDelayInitRunnable);
                return;
            }
        }
    }
}
