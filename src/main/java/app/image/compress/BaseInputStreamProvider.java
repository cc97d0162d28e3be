package app.image.compress;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import top.zibin.luban.InputStreamProvider;

public abstract class BaseInputStreamProvider implements InputStreamProvider {
    public abstract InputStream openStream();

    public BaseInputStreamProvider() {
    }

    /**
     * Acts on everything in the shared instance, not just this provider. Each stream is closed,
     * and a close failure is ignored so the rest still close.
     */
    @Override
    public final void close() {
        top.zibin.luban.io.a_2 sharedInstance = top.zibin.luban.io.a_2.h();
        HashSet keys = (HashSet) sharedInstance.c;
        Iterator<String> it = ((HashSet<String>) keys).iterator();
        while (it.hasNext()) {
            String key = it.next();
            ConcurrentHashMap streams = (ConcurrentHashMap) sharedInstance.d;
            top.zibin.luban.io.b_2 reusableStream = (top.zibin.luban.io.b_2) streams.get(key);
            if (reusableStream != null) {
                try {
                    reusableStream.close();
                } catch (Exception ignored) {
                }
            }
            // The entry is removed even when it was absent or failed to close.
            streams.remove(key);
        }
        // The set is cleared only after the loop, because clearing it while iterating would throw
        // ConcurrentModificationException.
        keys.clear();
        ((top.zibin.luban.io.f_2) sharedInstance.e).clearMemory();
    }

    @Override
    public final InputStream open() {
        return openStream();
    }
}
