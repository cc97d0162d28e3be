/*
 * Runnable that works by kind. Kind 0 updates a floating magnet view's j and m from its parent and
 * then calls its a method with o and the connected flag. Any other kind stores the flag on a
 * monitor and notifies the listener only when the flag changed.
 */
package app.floating;

import com.bumptech.glide.util.Util;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.manager.l_2;
import com.bumptech.glide.manager.m_2;
import com.imuxuan.floatingview.FloatingMagnetView;

public final class ViewActionTask implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean connected;

    public ViewActionTask(Object target, boolean connected, int kind) {
        this.kind = kind;
        this.target = target;
        this.connected = connected;
    }


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FloatingMagnetView magnetView = (FloatingMagnetView) ((Object) target);
                View parent = (ViewGroup) magnetView.getParent();
                // Without a parent, j and m keep their earlier values.
                if (parent != null) {
                    magnetView.j = parent.getWidth() - magnetView.getWidth();
                    magnetView.m = parent.getHeight();
                }
                magnetView.a(magnetView.o, connected);
                return;
            default:
                l_2 connectivityListener = (l_2) target;
                connectivityListener.getClass();
                // Throws unless it runs on the main thread, before any state changes.
                Util.assertMainThread();
                m_2 monitor = connectivityListener.a;
                boolean wasConnected = monitor.a;
                boolean isConnected = connected;
                monitor.a = isConnected;
                // Only a change notifies: false then true calls onConnectivityChanged(true), and a
                // second true calls nothing.
                if (wasConnected != isConnected) {
                    monitor.b.onConnectivityChanged(isConnected);
                }
                return;
        }
    }
}
