package app.liveness.webview;

import android.view.ActionMode;
import android.view.MenuItem;
import android.webkit.ValueCallback;

import com.facebook.react.bridge.WritableMap;
import com.reactnativecommunity.webview.RNCWebView;
import com.reactnativecommunity.webview.RNCWebViewWrapper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import webviewevents.SelectionEvent;

/**
 * Receives the result of a script run for a custom context menu item and forwards the selected
 * text, with the item's label and key, to React.
 */
public final class TextSelectionCallback implements ValueCallback {
    public final ContextMenuHandler owner;
    public final MenuItem menuItem;
    public final WritableMap dataMap;
    public final ActionMode actionMode;

    public TextSelectionCallback(ContextMenuHandler contextMenuHandler, MenuItem menuItem, WritableMap writableMap, ActionMode actionMode) {
        this.owner = contextMenuHandler;
        this.menuItem = menuItem;
        this.dataMap = writableMap;
        this.actionMode = actionMode;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
        ContextMenuHandler contextMenuHandler = this.owner;
        // The menu item id picks the entry whose label and key go into the event.
        Map map = (Map) contextMenuHandler.webView.t.get(this.menuItem.getItemId());
        String label = (String) map.get("label");
        WritableMap writableMap = this.dataMap;
        writableMap.putString("label", label);
        writableMap.putString("key", (String) map.get("key"));
        // A result that is not a JSON object with a "selection" string still sends the event, with
        // an empty selectedText.
        String selectedText = "";
        try {
            JSONObject json = new JSONObject(result);
            selectedText = json.getString("selection");
        } catch (JSONException ignored) {
            // unreadable result: report an empty selection
        }
        writableMap.putString("selectedText", selectedText);
        RNCWebView webView = contextMenuHandler.webView;
        int reactTag = RNCWebViewWrapper.c.getReactTagFromWebView(webView);
        webView.a(webView, new SelectionEvent(writableMap, reactTag));
        // The action mode closes only after the event is dispatched, whether or not the selection
        // parsed.
        this.actionMode.finish();
    }
}
