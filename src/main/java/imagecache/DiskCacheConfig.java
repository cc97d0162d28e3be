/*
 * Builds a fixed disk cache configuration from a builder holder. It requires that the holder
 * carries a directory supplier or a context, and when only a context is present it creates a
 * CacheDirSupplier that reads this config's context field, which is assigned before that supplier
 * is made. Version, directory name and three size limits are fixed values, the data helper comes
 * from the holder, and three helpers are shared instances each created on first use under a lock
 * on its class.
 */
package imagecache;

import android.content.Context;

import factory.BridgeEntryFactory;
import app.bridge2.BridgeFactory;
import app.bridge2.ToastViewFactory;
import app.bridge3.AppServiceProvider;
import top.zibin.luban.io.MultiTypeHolder;

public final class DiskCacheConfig {
    public final long lowDiskSpaceSizeLimit;
    public final long minimumSizeLimit;
    public final long defaultSizeLimit;
    public final String directoryName;
    public final CacheDirSupplier dirSupplier;
    public final int version;
    public final BridgeEntryFactory dataHelper;
    public final BridgeFactory errorHandler;
    public final Context context;
    public final ToastViewFactory eventHandler;
    public final AppServiceProvider entryHelper;

    public DiskCacheConfig(MultiTypeHolder builder) {
        this.context = (Context) builder.e;
        boolean valid = true;
        // The condition is false only when both builder.c and the context are null, which leads to
        // the IllegalStateException at the end.
        if ((builder.c == null && this.context == null) ? false : valid) {
            if (builder.c == null && this.context != null) {
                // The supplier keeps a reference to this partly built config; it reads only the
                // context field, which is already set.
                builder.c = new CacheDirSupplier(this);
            }
            this.version = 1;
            this.directoryName = "image_cache";
            // Fails with ClassCastException if the holder carries a supplier of another type.
            CacheDirSupplier supplier = (CacheDirSupplier) builder.c;
            supplier.getClass();
            this.dirSupplier = supplier;
            // Limits are in bytes: 41943040 is 40 MiB, 10485760 is 10 MiB and 2097152 is 2 MiB.
            this.defaultSizeLimit = 41943040;
            this.lowDiskSpaceSizeLimit = 10485760;
            this.minimumSizeLimit = 2097152;
            this.dataHelper = (BridgeEntryFactory) builder.d;
            BridgeFactory errorHandler;
            // Holding the class lock while checking and creating means two configs built at once
            // still share one instance.
            synchronized (BridgeFactory.class) {
                if (BridgeFactory.instance == null) {
                    BridgeFactory.instance = new BridgeFactory(0);
                }
                errorHandler = BridgeFactory.instance;
            }
            this.errorHandler = errorHandler;
            ToastViewFactory eventHandler;
            synchronized (ToastViewFactory.class) {
                if (ToastViewFactory.instance == null) {
                    ToastViewFactory.instance = new ToastViewFactory(0);
                }
                eventHandler = ToastViewFactory.instance;
            }
            this.eventHandler = eventHandler;
            AppServiceProvider entryHelper;
            synchronized (AppServiceProvider.class) {
                if (AppServiceProvider.instance == null) {
                    AppServiceProvider.instance = new AppServiceProvider((byte) 0, 0);
                }
                entryHelper = AppServiceProvider.instance;
            }
            this.entryHelper = entryHelper;
            return;
        }
        throw new IllegalStateException("Either a non-null context or a base directory path or supplier must be provided.");
    }
}
