package app.util;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.text.UtilHelpers;

/**
 * Background thread that renames itself after the page shown; the constructor starts it.
 */
public final class MonitorThread extends Thread {

    public volatile String pageName;
    public final Object lock = new Object();
    public volatile String pendingName;

    public static volatile MonitorThread mInstance;

    public MonitorThread() {
        // Requests a 512 KiB (524288-byte) stack, with no group and no runnable.
        super(null, null, "Monitor", 524288);
        start();
    }

    public static MonitorThread getInstance() {
        if (mInstance == null) {
            synchronized (MonitorThread.class) {
                if (mInstance == null) {
                    mInstance = new MonitorThread();
                }
            }
        }
        return mInstance;
    }

    /**
     * notify requires holding lock and wakes the waiting run loop.
     */
    public final void setPendingName(String str) {
        synchronized (this.lock) {
            this.pendingName = str;
            this.lock.notify();
        }
    }

    public final void onFragmentShown(FragmentActivity fragmentActivity, Fragment fragment) {
        // Only fragments whose host activity's simple name equals pageName, ignoring case, are
        // recorded; an empty pageName disables this.
        if (fragmentActivity != null && fragment != null && !TextUtils.isEmpty(this.pageName)) {
            if (!this.pageName.equalsIgnoreCase(fragmentActivity.getClass().getSimpleName())) {
                return;
            }
            String simpleName = fragment.getClass().getSimpleName();
            if (!TextUtils.isEmpty(simpleName)) {
                // For example, pageName "HomeActivity" and "WalletFragment" give
                // "Monitor[Home:Wallet]".
                String replace = simpleName.replace("Fragment", "");
                setPendingName(UtilHelpers.concatFiveStrings("Monitor[", this.pageName != null ? this.pageName.replace("Activity", "") : "", ":", replace, "]"));
            }
        }
    }

    @Override
    public final void run() {
        while (true) {
            synchronized (this.lock) {
                try {
                    while (this.pendingName == null) {
                        this.lock.wait();
                    }
                    // The null check covers wakeups with nothing pending.
                    if (this.pendingName != null) {
                        String str = this.pendingName;
                        this.pendingName = null;
                        Thread.currentThread().setName(str);
                    }
                } catch (InterruptedException unused) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
