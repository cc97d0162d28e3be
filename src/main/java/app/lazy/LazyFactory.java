package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Lazy values for Java fields: the initializer runs once, on the first getValue().
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    public static <T> Lazy<T> create(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** Same as create: synchronized, the initializer runs once. */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    public static <T> Lazy<T> lazy(LazyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode.threadSafetyMode, initializer);
    }

    /** No locking: for values read on one thread only, such as views. */
    public static <T> Lazy<T> lazyFast(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    /** No locking either, but safe across threads: concurrent first reads may each run the initializer, the first result is kept. */
    public static <T> Lazy<T> silentCallable(Function0<? extends T> initializer) {
        return LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, initializer);
    }
}
