package app.config;

import kotlin.Lazy;

/**
 * The companion of ProviderHolder: hands out the one holder that ProviderHolder.lazyInstance builds
 * on first use.
 */
public final class CashOpenStateHolder {
    public CashOpenStateHolder(Object marker) {
    }

    public ProviderHolder getInstance() {
        return (ProviderHolder) ((Lazy) ProviderHolder.lazyInstance).getValue();
    }
}
