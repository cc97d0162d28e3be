package app.react.views;

import com.facebook.react.bridge.ReactContext;

import app.rn.screens.ScreenEventBase;

public final class ReactComponentView extends ScreenEventBase {

    // Initializes the companion object
    static {
        // Runs once, when the class first loads and before any constructor runs. The instance is
        // thrown away, so only its construction has an effect.
        new TabScreenUtils(null);
    }

    public ReactComponentView(ReactContext reactContext, int surfaceId) {
        super(reactContext, surfaceId);
    }
}
