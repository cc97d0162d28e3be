/*
 * Immutable pair of a mapped event name and its JSON payload, which may be null.
 */
package mono.bridge;

import org.json.JSONObject;

public final class MonoEvent {
    public final String type;
    public final JSONObject data;

    public MonoEvent(String type, JSONObject data) {
        this.type = type;
        this.data = data;
    }
}
