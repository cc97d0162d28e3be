/*
 * Supplies the application's cache directory for a disk cache config, reading the config's context
 * only when get is called rather than at construction.
 */
package imagecache;

import com.facebook.common.internal.Supplier;

public final class CacheDirSupplier implements Supplier {

    public final DiskCacheConfig config;

    public CacheDirSupplier(DiskCacheConfig diskCacheConfig) {
        this.config = diskCacheConfig;
    }

    @Override
    public final Object get() {
        DiskCacheConfig diskCacheConfig = this.config;
        // Throws NullPointerException here if the config has no context.
        diskCacheConfig.context.getClass();
        return diskCacheConfig.context.getApplicationContext().getCacheDir();
    }
}
