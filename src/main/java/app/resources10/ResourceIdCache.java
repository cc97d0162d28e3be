/*
 * Resolves Android resource ids from a name and a resource type, remembering each answer in one
 * static map so a repeated request skips Resources.getIdentifier. The name goes through the
 * root-locale lowercasing helper and then has hyphens turned into underscores, and that normalized
 * form is both looked up and used in the key.
 */
package app.resources10;

import android.content.Context;

import androidx.camera.core.impl.StringHelpers;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.text.StringsKt;

public final class ResourceIdCache {
    // Resolved resource ids, keyed by "defType/name"
    public static final LinkedHashMap<String, Integer> idCache = new LinkedHashMap<>();
    public static final ResourceIdCache instance = new ResourceIdCache();

    public final int getIdentifier(Context context, String name, String defType) {
        Integer num;
        // An empty name returns -1 at once and leaves the cache untouched.
        if (name.length() == 0) {
            return -1;
        }
        Locale ROOT = Locale.ROOT;
        String normalizedName = StringsKt.replace(StringHelpers.lowercaseChecked(ROOT, "ROOT", name, ROOT, "toLowerCase(...)"), "-", "_", false);
        // For example, name "ic-back" with defType "drawable" gives the key "drawable/ic_back".
        String key = StringHelpers.concat(defType, "/", normalizedName);
        // The lookup and the insert happen under one lock, so two threads that miss the same key
        // cannot both compute and store it.
        synchronized (this) {
            Map<String, Integer> map = idCache;
            num = map.get(key);
            if (num == null) {
                // getIdentifier returns 0 when nothing matches, and that 0 is cached too, so a
                // missing resource is never looked up again.
                num = Integer.valueOf(context.getResources().getIdentifier(normalizedName, defType, context.getPackageName()));
                map.put(key, num);
            }
        }
        return num.intValue();
    }
}
