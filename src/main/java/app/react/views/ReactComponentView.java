/*
 * Passes a React context and surface id straight to ScreenEventBase and adds no behavior of its
 * own.
 */
package app.react.views;

import com.facebook.react.bridge.ReactContext;

import app.rn.screens.ScreenEventBase;

public final class ReactComponentView extends ScreenEventBase {

    public ReactComponentView(ReactContext reactContext, int surfaceId) {
        super(reactContext, surfaceId);
    }
}
