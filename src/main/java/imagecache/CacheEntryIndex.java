/*
 * Plain holder with a list field and a hash map field, and no behaviour of its own.
 */
package imagecache;

import java.util.ArrayList;
import java.util.HashMap;

public final class CacheEntryIndex {
    public ArrayList entries;
    public HashMap entriesByKey;
}
