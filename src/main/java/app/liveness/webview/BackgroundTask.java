package app.liveness.webview;

import android.util.Log;




import dalvik.system.DexFile;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;


/**
 * Runs the task chosen by {@link #kind}: 2 collects dex entries with a given prefix.
 */
public final class BackgroundTask implements Runnable {
    /**
     * kind is fixed by the constructor, and first to fourth hold different types per kind. The
     * casts in run() hold only for the constructor that set them.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                DexFile dexFile = null;
                CountDownLatch countDownLatch = (CountDownLatch) this.third;
                HashSet hashSet = (HashSet) this.second;
                String path = (String) this.fourth;
                try {
                    // A .zip path is loaded with an output file beside it, e.g. "a.zip" writes
                    // "a.zip.tmp". Any other path is opened directly.
                    if (path.endsWith(".zip")) {
                        dexFile = DexFile.loadDex(path, path + ".tmp", 0);
                    } else {
                        dexFile = new DexFile(path);
                    }
                    Enumeration<String> entries = dexFile.entries();
                    while (entries.hasMoreElements()) {
                        String nextElement = entries.nextElement();
                        if (nextElement.startsWith((String) this.first)) {
                            hashSet.add(nextElement);
                        }
                    }
                } catch (Throwable th) {
                    // Any failure is logged. Entries added before the failure stay in the set.
                    Log.e("ARouter", "Scan map file in dex files made error.", th);
                } finally {
                    if (dexFile != null) {
                        try {
                            dexFile.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    // countDown runs in finally, so a waiter is released once per task even when
                    // opening or scanning fails.
                    countDownLatch.countDown();
                }
                return;
        }
    }

    /**
     * Stores path in fourth, prefix in first, the result set in second and the latch in third, the
     * layout run() reads for kind 2.
     */
    public BackgroundTask(String path, String prefix, HashSet classNames, CountDownLatch countDownLatch) {
        this.kind = 2;
        this.fourth = path;
        this.first = prefix;
        this.second = classNames;
        this.third = countDownLatch;
    }
}
