package credit.router;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyHolder {

    /**
     * Created once when the class is loaded, unlike the lazy field below.
     */
    public static final InstallAccess Companion = new InstallAccess();

    // Created on first access, guarded by synchronization.
    public static final Object lock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, LazyHolder::new);
}
