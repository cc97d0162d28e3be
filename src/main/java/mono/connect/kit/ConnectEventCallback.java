/*
 * Callback that receives a MonoEvent and may throw JSONException to its caller.
 */
package mono.connect.kit;

import mono.bridge.MonoEvent;

import org.json.JSONException;

public interface ConnectEventCallback {
    void run(MonoEvent event) throws JSONException;
}
