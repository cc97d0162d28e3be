// Stand-in for lottie-react-native's LottieAnimationViewManager (npm lottie-react-native): makes
// Lottie's LottieAnimationView for JS and reports a failed animation load to JS as onAnimationFailure.
package com.airbnb.android.react.lottie;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;

public class LottieAnimationViewManager extends SimpleViewManager<LottieAnimationView> {

    static final class AnimationFailureEvent extends Event<AnimationFailureEvent> {
        private final String error;

        AnimationFailureEvent(int surfaceId, int viewId, String error) {
            super(surfaceId, viewId);
            this.error = error;
        }

        @Override
        public String getEventName() {
            return "topAnimationFailure";
        }

        @Override
        protected WritableMap getEventData() {
            WritableMap map = Arguments.createMap();
            map.putString("error", error);
            return map;
        }
    }

    @Override
    public String getName() {
        return "LottieAnimationView";
    }

    @Override
    protected LottieAnimationView createViewInstance(ThemedReactContext reactContext) {
        LottieAnimationView view = new LottieAnimationView(reactContext);
        view.setFailureListener(throwable -> a(view, throwable));
        return view;
    }

    /** The animation could not be loaded: JS gets the reason. */
    public static void a(LottieAnimationView view, Throwable throwable) {
        Context context = view.getContext();
        if (!(context instanceof ReactContext)) {
            return;
        }
        EventDispatcher dispatcher =
                UIManagerHelper.getEventDispatcherForReactTag((ReactContext) context, view.getId());
        if (dispatcher != null) {
            dispatcher.dispatchEvent(new AnimationFailureEvent(
                    UIManagerHelper.getSurfaceId(view), view.getId(), String.valueOf(throwable.getMessage())));
        }
    }
}
