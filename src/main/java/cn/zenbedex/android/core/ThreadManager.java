/*
 * Keeps one lazily created set of three thread pools and one handler thread, reached only through
 * static methods. The holder class builds the single instance on first reference, so the pools and
 * the thread object exist from the first call to executeCpu, executeCached or postToHandlerThread,
 * but the handler thread starts only when postToHandlerThread first runs. Every pool thread is
 * created by NamedThreadFactory.
 */
package cn.zenbedex.android.core;

import android.os.Handler;
import android.os.HandlerThread;

import cn.zenbedex.android.agent.JniCallTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程管理器
 */
public final class ThreadManager {
    static { decodeString2("", 92); }

    /**
     * JVM class initialization runs this once, under the class-initialization lock, the first time
     * instance is read.
     */
    public static final class InstanceHolder {
        static final ThreadManager instance = new ThreadManager();
    }

    /**
     * Its LinkedBlockingQueue is unbounded, so the pool stays at its core size of
     * availableProcessors threads; the maximum of threadCnt + 3 is reached only when the queue is
     * full, which never happens.
     */
    private final ThreadPoolExecutor cpuExecutor;
    /**
     * Runs 2 core threads and grows to 4 only when its 4-slot queue is full; with 4 running and 4
     * queued, a ninth task evicts the oldest queued task, which is dropped without running.
     */
    private final ThreadPoolExecutor boundedExecutor;
    /**
     * SynchronousQueue hands each task directly to a thread, reusing an idle one or starting a new
     * one, so thread count grows with load; threads beyond the single core thread exit after 5000
     * ms idle.
     */
    private final ThreadPoolExecutor cachedExecutor;
    private final HandlerThread handlerThread;

    private ThreadManager() {
        int threadCnt = Runtime.getRuntime().availableProcessors();
        cpuExecutor = //
                new ThreadPoolExecutor(threadCnt, threadCnt + 3, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory());
        boundedExecutor = //
                new ThreadPoolExecutor(2, 4, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(4),
                        new NamedThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy());
        cachedExecutor = //
                new ThreadPoolExecutor(1, Integer.MAX_VALUE, 5000L,
                        TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>(),
                        new NamedThreadFactory());
        // Created but not started; postToHandlerThread starts it on first use.
        handlerThread = new HandlerThread(decodeString2("", 17));
    }

    public static void executeCpu(Runnable command) {
        InstanceHolder.instance.cpuExecutor.execute(command);
    }

    public static void postToHandlerThread(JniCallTask callTask) {
        ThreadManager threadManager = InstanceHolder.instance;
        if (threadManager.handlerThread == null) {
            return;
        }
        // Start the handler thread lazily on first use
        if (!threadManager.handlerThread.isAlive()) {
            threadManager.handlerThread.start();
        }
        // A new Handler is built for each post; getLooper blocks until the started thread has
        // prepared its Looper.
        Handler handler = new Handler(threadManager.handlerThread.getLooper());
        // Tasks posted here run one at a time on the handler thread, in the order they were
        // posted.
        handler.post(callTask);
    }

    public static void executeCached(Runnable command) {
        InstanceHolder.instance.cachedExecutor.execute(command);
    }

    /**
     * Every thread gets the same fixed name, so pool threads cannot be told apart by name; daemon
     * status and priority are inherited from the thread that triggers creation.
     */
    public static final class NamedThreadFactory implements ThreadFactory {
        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            thread.setName(decodeString("", 25));
            return thread;
        }

        /**
         * Same pair-to-byte and chained XOR scheme as HttpClient's decoders, with both constants
         * fixed; s2 is not used, and failures return an empty string.
         */
        private static String decodeString(String s, int s2) {
            try {
                char[] chars = s.toCharArray();
                int charLen = chars.length / 2;
                byte[] bytes = new byte[charLen];

                for (int i = 0; i < charLen; i++) {
                    bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
                }

                bytes[0] = (byte) (bytes[0] ^ 0x51);

                for (int i = 1; i < charLen; i++) {
                    bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ 0x33);
                }

                return new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Same scheme, but the chaining key is s2 XORed with 0x43, so the second argument changes the
     * output.
     */
    private static String decodeString2(String s, int s2) {
        try {
            char[] chars = s.toCharArray();
            int charLen = chars.length / 2;
            byte[] bytes = new byte[charLen];

            for (int i = 0; i < charLen; i++) {
                bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
            }

            byte key = (byte) (s2 ^ 0x43);
            bytes[0] = (byte) (bytes[0] ^ 0x67);

            for (int i = 1; i < charLen; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
