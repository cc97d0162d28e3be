// Stand-in for the entry point of the Transsion push SDK (com.transsion.push), which no registry serves and
// whose push server this machine cannot reach. It holds the app's message listener, the notification switch and
// the application context; it never makes up a push token (see PushRepository).
package com.transsion.push;

import android.content.Context;

public final class PushManager {

    public interface PushListener {
        void onMessageReceive(long messageId, String transData);
    }

    private static final PushManager INSTANCE = new PushManager();

    private volatile PushListener pushListener;
    private volatile boolean notificationSwitch = true;
    private volatile Context context;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public PushListener getPushListener() {
        return pushListener;
    }

    public boolean getNotificationSwitch() {
        return notificationSwitch;
    }
}
