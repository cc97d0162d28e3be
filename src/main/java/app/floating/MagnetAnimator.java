/*
 * Main-thread animation step that moves a floating view toward targetX and targetY over 400 ms,
 * posting itself again until it arrives.
 */
package app.floating;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.imuxuan.floatingview.FloatingMagnetView;

public final class MagnetAnimator implements Runnable {

    public float targetX;
    public float targetY;
    public final FloatingMagnetView view;
    public long startTime;
    public final Handler handler;

    public MagnetAnimator(FloatingMagnetView view) {
        this.view = view;
        this.handler = new Handler(Looper.getMainLooper());
    }


    @Override
    public final void run() {
        FloatingMagnetView view = this.view;
        // Stops once the view's root has no parent, which ends the repost loop.
        if (view.getRootView() == null || view.getRootView().getParent() == null) {
            return;
        }
        // The fraction of 400 ms that has passed, capped at 1. Each frame covers that fraction of
        // the remaining gap, for example half of it at 200 ms, and at 400 ms or later the view
        // lands exactly on target.
        float min = Math.min(1.0F, (System.currentTimeMillis() - startTime) / 400.0F);
        float dx = (targetX - view.getX()) * min;
        float dy = (targetY - view.getY()) * min;
        int scratch = FloatingMagnetView.s;
        view.setX(view.getX() + dx);
        view.setY(view.getY() + dy);
        if (min < 1.0F) {
            handler.post(this);
        }
    }
}
