/*
 * Runs tracking work on its own background thread. The constructor builds an EventSender from
 * settings on MainSdk's primary object, starts a HandlerThread named TrackMainThread, binds a
 * MultiTargetHandler to its looper and queues message 1 there. runOnMainThread targets that
 * thread, not the Android UI thread: it runs work inline when already on that thread and posts it
 * otherwise. postOnTrackThread sends wrapped tasks through runOnMainThread. Interceptors live in a
 * list guarded by the list's own lock.
 */
package resources;

import app.credit.MultiTargetHandler;

import android.os.HandlerThread;
import android.os.Looper;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;
import com.growingio.android.debugger.l_2;
import com.growingio.android.sdk.track.events.EventBuildInterceptor;
import com.growingio.android.sdk.track.interfaces.OnTrackMainInitSDKCallback;

import java.util.ArrayList;
import java.util.Iterator;

import track.EventHttpSender;

public final class TrackMainDispatcher extends app.permissions.PermissionRequest2 {

    public final v4.EventSender eventSender;
    public final MultiTargetHandler handler;
    public final ArrayList interceptors;

    public TrackMainDispatcher() {
        super(9);
        this.interceptors = new ArrayList();
        app.callbacks4.MainSdk sdk = app.callbacks4.MainSdk.getInstance();
        com.growingio.android.sdk.a_2 info = ((com.growingio.android.sdk.a_2) sdk.primary);
        // getClass() throws NullPointerException if primary is null, so construction fails before
        // any thread starts.
        info.getClass();
        int senderOption = info.f;
        v4.EventSender eventSender = new v4.EventSender(com.growingio.android.sdk.d_2.a()
                .getApplicationContext(), new EventHttpSender(2), senderOption, info.e);
        this.eventSender = eventSender;
        HandlerThread thread = new ShadowHandlerThread("TrackMainThread", "\u200bcom.growingio.android.sdk.track.TrackMainThread");
        // The thread must be started first: HandlerThread.getLooper returns null for a thread that
        // is not alive, and otherwise blocks until the looper is ready.
        ShadowThread.setThreadName(thread, "\u200bcom.growingio.android.sdk.track.TrackMainThread").start();
        Looper looper = thread.getLooper();
        this.handler = new MultiTargetHandler(this, looper, 4);
        // Queued as soon as the handler exists, so message 1 reaches the track thread before
        // anything posted after construction.
        handler.sendEmptyMessage(1);
    }

    public final void postOnTrackThread(o4.TrackTask trackTask) {
        runOnMainThread(new l_2(22, this, trackTask));
    }

    @Override
    public final void handleCallback(Object obj, Object obj1) {
        OnTrackMainInitSDKCallback callback = (OnTrackMainInitSDKCallback) obj;
        Void unused = (Void) obj1;
        callback.onTrackMainInitSDK();
    }

    // Drops null entries and adds the interceptor only if it is not registered yet.
    public final void addInterceptor(EventBuildInterceptor interceptor) {
        synchronized (interceptors) {
            boolean add = true;
            // The scan continues past a match so every null is purged, and iterator.remove avoids
            // ConcurrentModificationException. Matching is by identity: [A, null, B] plus B gives
            // [A, B], and plus C gives [A, B, C].
            Iterator iterator = interceptors.iterator();
            while (iterator.hasNext()) {
                EventBuildInterceptor next = (EventBuildInterceptor) iterator.next();
                if (next == null) {
                    iterator.remove();
                } else if (next == interceptor) {
                    add = false;
                }
            }
            if (add) {
                interceptors.add(interceptor);
            }
        }
    }

    public final void runOnMainThread(Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
