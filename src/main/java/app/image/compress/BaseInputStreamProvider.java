/*
 * Adapts a subclass's openStream to Luban's InputStreamProvider open call. On close it empties the
 * process-wide stream cache held by MultiTypeHolder: each pooled stream named in its key set is
 * closed and dropped, then the key set and buffer pool are cleared. Because that cache is shared,
 * closing any one provider also releases streams that other providers opened.
 */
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

    @Override
    public final void close() {
        top.zibin.luban.io.MultiTypeHolder sharedInstance = top.zibin.luban.io.MultiTypeHolder.getStreamProvider();
        HashSet keys = (HashSet) sharedInstance.c;
        Iterator<String> it = ((HashSet<String>) keys).iterator();
        while (it.hasNext()) {
            String key = it.next();
            ConcurrentHashMap streams = (ConcurrentHashMap) sharedInstance.d;
            top.zibin.luban.io.PooledBufferedInputStream reusableStream = (top.zibin.luban.io.PooledBufferedInputStream) streams.get(key);
            if (reusableStream != null) {
                try {
                    // Close failures are swallowed so that one bad stream cannot stop the
                    // remaining keys from being released.
                    reusableStream.close();
                } catch (Exception ignored) {
                }
            }
            streams.remove(key);
        }
        keys.clear();
        ((top.zibin.luban.io.StreamBufferPool) sharedInstance.e).clearMemory();
    }

    @Override
    public final InputStream open() {
        return openStream();
    }
}
