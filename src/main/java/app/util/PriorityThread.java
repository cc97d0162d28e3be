package app.util;

import android.os.Process;

import logging.Logger2;

/**
 * With priority 0, a throwable from the task is logged and not rethrown; any other value lowers
 * the OS priority first.
 */
public final class PriorityThread extends Thread {

    public final int priority;

    public PriorityThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public final void run() {
        switch (priority) {
            case 0:
                try {
                    super.run();
                } catch (Throwable th) {
                    Logger2.e("ThreadUtils", "Request threw uncaught throwable", th);
                }
                break;
            default:
                // Android nice value 9 is lower priority than the default 0.
                Process.setThreadPriority(9);
                super.run();
                break;
        }
    }
}
