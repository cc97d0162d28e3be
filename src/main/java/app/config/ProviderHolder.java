/*
 * Holds a mutable index that starts at -1. The lazyInstance initializer is ProviderFactory case 0,
 * and getInstance delegates to Companion.
 */
package app.config;

import app.lazy.LazyFactory;

import app.lazy.LazyMode;

public final class ProviderHolder {
    public int index;
    public static final CashOpenStateHolder Companion = new CashOpenStateHolder(null);
    public static final Object lazyInstance = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new ProviderFactory(0));

    public static ProviderHolder getInstance() {
        return Companion.getInstance();
    }
}
