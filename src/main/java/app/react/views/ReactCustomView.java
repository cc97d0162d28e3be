/*
 * Only forwards a React context and surface id to the ScreenEventBase constructor and adds nothing
 * else.
 */
package app.react.views;

import com.facebook.react.bridge.ReactContext;

import app.rn.screens.ScreenEventBase;

public final class ReactCustomView extends ScreenEventBase {
    public ReactCustomView(ReactContext reactContext, int surfaceId) {
        super(reactContext, surfaceId);
    }
}
