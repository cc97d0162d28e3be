package credit.router;

import icons.jalrevo.LazyInitializer;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyHolder {

    /**
     * Created once when the class is loaded, unlike the lazy field below.
     */
    public static final InstallAccess Companion = new InstallAccess(null);

    // Created on first access, guarded by synchronization.
    public static final Object lock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyInitializer(9));
}
