// Stand-in for react-native-screens' ScreenFragment (npm react-native-screens): the fragment that
// hosts one Screen view and reports its transition progress.
package com.swmansion.rnscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;

public class ScreenFragment extends Fragment implements ScreenFragmentWrapper {

    /** Sent to JS for each frame of a screen transition. */
    static final class TransitionProgressEvent extends Event<TransitionProgressEvent> {
        private final float progress;
        private final boolean closing;

        TransitionProgressEvent(int surfaceId, int viewId, float progress, boolean closing) {
            super(surfaceId, viewId);
            this.progress = progress;
            this.closing = closing;
        }

        @Override
        public String getEventName() {
            return "topTransitionProgress";
        }

        @Override
        public short getCoalescingKey() {
            return (short) (progress * 100);
        }

        @Override
        protected WritableMap getEventData() {
            WritableMap map = Arguments.createMap();
            map.putDouble("progress", progress);
            map.putInt("closing", closing ? 1 : 0);
            map.putInt("goingForward", closing ? 0 : 1);
            return map;
        }
    }

    protected Screen screen;
    private float lastProgress = -1f;

    public ScreenFragment() {
    }

    public ScreenFragment(Screen screen) {
        this.screen = screen;
        screen.setFragmentWrapper(this);
    }

    @Override
    public Screen getScreen() {
        return screen;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public boolean isTranslucent() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (screen == null) {
            return null;
        }
        if (screen.getParent() instanceof ViewGroup) {
            ((ViewGroup) screen.getParent()).removeView(screen);
        }
        return screen;
    }

    /** Animation start: a closing screen moves out, an opening one moves in. */
    public void f(boolean closing) {
        lastProgress = -1f;
        dispatchTransitionProgressEvent(0f, closing);
    }

    public void onViewAnimationEnd() {
        dispatchTransitionProgressEvent(1f, !isResumed());
    }

    public void dispatchTransitionProgressEvent(float progress, boolean closing) {
        if (screen == null || progress == lastProgress) {
            return;
        }
        lastProgress = Math.max(0f, Math.min(1f, progress));
        if (!(screen.getContext() instanceof ReactContext)) {
            return;
        }
        ReactContext context = (ReactContext) screen.getContext();
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, screen.getId());
        if (dispatcher != null) {
            dispatcher.dispatchEvent(new TransitionProgressEvent(
                    UIManagerHelper.getSurfaceId(context), screen.getId(), lastProgress, closing));
        }
    }
}
