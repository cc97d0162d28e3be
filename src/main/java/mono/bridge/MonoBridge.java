/*
 * Receives JSON messages from a web page through postMessage, maps each message type to a short
 * event name and passes the resulting MonoEvent to eventListener. A mono.connect.widget.closed
 * message runs closeCallback and finishes activity. An account_linked message hands its data.code
 * to codeCallback, sends a SUCCESS event, runs closeCallback and finishes activity. The callbacks,
 * listener and activity are public fields that must be set on the same instance the page calls.
 */
package mono.bridge;

import android.webkit.JavascriptInterface;

import app.credit.callback.MonoConnectCallback;

import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler;

import java.util.Arrays;
import java.util.List;

import mono.connect.kit.ConnectKitActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class MonoBridge {
    /**
     * These types are never passed to eventListener under their mapped name. Of these, only
     * account_linked and widget.closed get further handling below.
     */
    public static final List closeEvents = Arrays.asList("mono.connect.widget.closed", "mono.connect.widget.account_linked", "mono.modal.closed", "mono.modal.linked");
    public static MonoBridge instance;
    /**
     * Must be set before a closed or account_linked message arrives, since both paths call finish
     * on it without a null check.
     */
    public ConnectKitActivity activity;
    public MonoConnectCallback codeCallback;
    public MonoConnectCallback closeCallback;
    public ValreBexActionHandler eventListener;
    public String lastEventType;
    /** The connect session's reference, also sent to the widget in its URL. */
    public String reference;

    public MonoBridge() {
        this.codeCallback = null;
        this.closeCallback = null;
        this.eventListener = null;
        this.lastEventType = null;
    }

    public static MonoBridge getInstance() {
        if (instance == null) {
            instance = new MonoBridge();
        }
        return instance;
    }

    @JavascriptInterface
    public void postMessage(String message) throws JSONException {
        JSONObject data;
        JSONObject root = new JSONObject(message);
        String type = root.getString("type");
        if (root.has("data")) {
            data = root.getJSONObject("data");
        } else {
            data = null;
        }
        JSONObject eventJson = new JSONObject(message);
        String eventType = eventJson.getString("type");
        // For example, mono.connect.widget_opened maps to OPENED and any unlisted type maps to
        // UNKNOWN. mono.connect.widget.account_linked maps to SUCCESS, but that event is dropped
        // by the closeEvents check below.
        String eventName = eventType.equals("mono.connect.widget_opened") ? "OPENED" : eventType.equals("mono.connect.widget.account_linked") ? "SUCCESS" : eventType.equals("mono.connect.error_occured") ? "ERROR" : eventType.equals("mono.connect.institution_selected") ? "INSTITUTION_SELECTED" : eventType.equals("mono.connect.auth_method_switched") ? "AUTH_METHOD_SWITCHED" : eventType.equals("mono.connect.on_exit") ? "EXIT" : eventType.equals("mono.connect.login_attempt") ? "SUBMIT_CREDENTIALS" : eventType.equals("mono.connect.mfa_submitted") ? "SUBMIT_MFA" : eventType.equals("mono.connect.account_linked") ? "ACCOUNT_LINKED" : eventType.equals("mono.connect.account_selected") ? "ACCOUNT_SELECTED" : "UNKNOWN";
        JSONObject eventData = eventJson.has("data") ? eventJson.getJSONObject("data") : null;
        MonoEvent monoEvent = new MonoEvent(eventName, eventData);
        // Widget close / link messages are not forwarded to the event listener
        if (!closeEvents.contains(type)) {
            ValreBexActionHandler listener = this.eventListener;
            if (listener != null) {
                listener.run(monoEvent);
            }
        }
        if (!type.equals("mono.connect.widget.account_linked")) {
            if (type.equals("mono.connect.widget.closed")) {
                MonoConnectCallback monoConnectCallback = this.closeCallback;
                if (monoConnectCallback != null) {
                    monoConnectCallback.run();
                }
                this.activity.finish();
                return;
            }
            return;
        }
        // An account_linked message without a data object leaves data null and throws
        // NullPointerException here; one without data.code throws JSONException.
        String code = data.getString("code");
        AuthCodeHolder authCodeHolder = new AuthCodeHolder();
        authCodeHolder.code = code;
        MonoConnectCallback monoConnectCallback2 = this.codeCallback;
        if (monoConnectCallback2 != null) {
            monoConnectCallback2.run(authCodeHolder);
            JSONObject successData = new JSONObject();
            // Seconds since the epoch, by integer division: e.g. 12999 ms gives 12.
            long timestamp = System.currentTimeMillis() / 1000;
            try {
                successData.put("timestamp", timestamp);
                successData.put("code", code);
                MonoEvent successEvent = new MonoEvent("SUCCESS", successData);
                // Reads the listener from the shared instance, which is this object only when the
                // bridge was obtained from getInstance.
                ValreBexActionHandler successListener = getInstance().eventListener;
                if (successListener != null) {
                    successListener.run(successEvent);
                }
                if (this.closeCallback != null) {
                    this.closeCallback.run();
                }
                this.activity.finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached whether or not codeCallback is set, so every account_linked message that gets
        // past the code lookup finishes activity.
        this.activity.finish();
    }
}
