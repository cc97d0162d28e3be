package header;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The headers every MTN SDK request carries, in the order they were put.
 */
public final class HeaderParams {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    /** Sets header {@code name} to {@code value} (value first, as the SDK's callers pass them); a null value removes it. */
    public void put(String value, String name) {
        if (name == null) {
            return;
        }
        if (value == null) {
            values.remove(name);
        } else {
            values.put(name, value);
        }
    }

    public Map<String, String> asMap() {
        return values;
    }
}
