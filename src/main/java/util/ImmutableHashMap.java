/*
 * Instances are ordinary mutable HashMap copies; only the static helpers return read-only maps,
 * built from one or two string key-value pairs.
 */
package util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableHashMap<K, V> extends HashMap<K, V> {
    public ImmutableHashMap(Map map) {
        super(map);
    }

    public static Map pairMap(String str, String str2, String str3, String str4) {
        HashMap hashMap = new HashMap(2);
        hashMap.put(str, str2);
        // If str3 equals str, this put replaces the first value and the map holds one entry.
        hashMap.put(str3, str4);
        return Collections.unmodifiableMap(hashMap);
    }

    public static Map singletonMap(String str, String str2) {
        HashMap hashMap = new HashMap(1);
        hashMap.put(str, str2);
        return Collections.unmodifiableMap(hashMap);
    }
}
