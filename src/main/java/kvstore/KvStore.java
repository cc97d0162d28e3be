package kvstore;

import com.tencent.mmkv.MMKV;

/**
 * The app's general key-value store: one MMKV instance (the default store), opened on first use
 * and shared by every reader.
 */
public final class KvStore {
    public static KvStore instance = null;

    public final MMKV mmkv;

    private KvStore() {
        this.mmkv = MMKV.defaultMMKV();
    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized KvStore getInstance() {
        if (instance == null) {
            instance = new KvStore();
        }
        return instance;
    }
}
