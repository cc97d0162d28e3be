/*
 * Thin static wrappers around platform APIs: an ashmem region created under a fixed name, and a
 * DelegateLastClassLoader.
 */
package app.caltabex;

import android.os.SharedMemory;
import android.system.ErrnoException;

import dalvik.system.DelegateLastClassLoader;

public abstract class SystemCompat {
    public static SharedMemory createSharedMemory(int size) throws ErrnoException {
        return SharedMemory.create("AshmemMemoryChunk", size);
    }

    public static DelegateLastClassLoader createDelegateClassLoader(ClassLoader parent, String classPath) {
        // The arguments are swapped here, because the platform constructor takes the class path
        // first.
        return new DelegateLastClassLoader(classPath, parent);
    }

    public static void noOp() {
    }
}
