// Stand-in for react-native-webview's RNCWebView (npm react-native-webview): the web view behind the
// JS WebView; it sends its events to JS for the wrapper's react tag and passes page messages on.
package com.reactnativecommunity.webview;

import android.webkit.WebView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;


public class RNCWebView extends WebView {

    /** A message the page posted, sent to JS as onMessage. */
    static final class MessageEvent extends Event<MessageEvent> {
        private final WritableMap data;

        MessageEvent(int surfaceId, int viewId, WritableMap data) {
            super(surfaceId, viewId);
            this.data = data;
        }

        @Override
        public String getEventName() {
            return "topMessage";
        }

        @Override
        protected WritableMap getEventData() {
            return data;
        }
    }

    private final ThemedReactContext themedReactContext;
    private boolean messagingEnabled;

    public RNCWebView(ThemedReactContext reactContext) {
        super(reactContext);
        this.themedReactContext = reactContext;
    }

    public ThemedReactContext getThemedReactContext() {
        return themedReactContext;
    }

    public boolean getMessagingEnabled() {
        return messagingEnabled;
    }

    /** Sends an event of the given web view to JS. */
    public void a(WebView webView, Event<?> event) {
        int reactTag = RNCWebViewWrapper.c.getReactTagFromWebView(webView);
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(themedReactContext, reactTag);
        if (dispatcher != null) {
            dispatcher.dispatchEvent(event);
        }
    }

    /** A message the page posted from origin: sent to JS with the page's url and title. */
    public void c(String data, String origin) {
        WritableMap map = Arguments.createMap();
        map.putString("data", data);
        map.putString("url", origin != null ? origin : getUrl());
        map.putString("title", getTitle());
        map.putBoolean("canGoBack", canGoBack());
        map.putBoolean("canGoForward", canGoForward());
        int reactTag = RNCWebViewWrapper.c.getReactTagFromWebView(this);
        a(this, new MessageEvent(UIManagerHelper.getSurfaceId(this), reactTag, map));
    }
}
