package app.lazy;

import kotlin.LazyThreadSafetyMode;

/**
 * How a LazyFactory value guards its initializer across threads.
 */
public enum LazyMode {
    SYNCHRONIZED(LazyThreadSafetyMode.SYNCHRONIZED),
    PUBLICATION(LazyThreadSafetyMode.PUBLICATION),
    NONE(LazyThreadSafetyMode.NONE);

    final LazyThreadSafetyMode threadSafetyMode;

    LazyMode(LazyThreadSafetyMode threadSafetyMode) {
        this.threadSafetyMode = threadSafetyMode;
    }
}
