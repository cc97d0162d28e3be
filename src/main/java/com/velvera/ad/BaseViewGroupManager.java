/*
 * Shared base for the ad view managers. It remembers the React context of the latest created view,
 * sends view events to JavaScript under a "top"-prefixed name, and removes the per-view frame
 * callbacks and attach listeners that subclasses register when a view is dropped. Subclasses call
 * super.createViewInstance(context) first so the context reference is set before any event is
 * sent.
 */
package com.velvera.ad;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class BaseViewGroupManager extends ViewGroupManager<ViewGroup> {

    public static final String PROP_SLOT_ID = "slotId";
    /**
     * Keyed weakly by view, so an entry does not keep a view alive; onDropViewInstance also
     * removes entries explicitly.
     */
    protected final WeakHashMap<ViewGroup, Choreographer.FrameCallback> layoutCallbacks = new WeakHashMap<>();
    protected final WeakHashMap<ViewGroup, View.OnAttachStateChangeListener> attachListeners = new WeakHashMap<>();

    /**
     * Held weakly and replaced on each createViewInstance, so all views of one manager share the
     * most recently stored context; once it is collected, events are dropped.
     */
    private WeakReference<ThemedReactContext> weakContext;

    /**
     * True only while the stored context exists and its current activity is neither finishing nor
     * destroyed; with no stored context the result is false.
     */
    public boolean isOwnerActivityValid() {
        ThemedReactContext context = weakContext != null ? weakContext.get() : null;
        if (context != null) {
            Activity currentActivity = context.getCurrentActivity();
            return currentActivity != null
                    && !currentActivity.isFinishing()
                    && !currentActivity.isDestroyed();
        }
        return false;
    }

    public void receiveEvent(int tag, String eventName, @Nullable WritableMap event) {
        ThemedReactContext context = weakContext != null ? weakContext.get() : null;
        if (context == null) {
            return;
        }
        //给 eventName 添加统一的 "top" 前缀
        String prefixedEventName;
        // Example: "onViewClicked" becomes "topOnViewClicked", matching the keys the subclasses
        // export; a name that already starts with "top", an empty name or null is passed on as is.
        if (eventName != null && !eventName.startsWith("top") && eventName.length() > 0) {
            char firstChar = Character.toUpperCase(eventName.charAt(0));
            prefixedEventName = "top" + firstChar + eventName.substring(1);
        } else {
            prefixedEventName = eventName;
        }

        // 优先通过 EventDispatcher 派发事件，取不到时退回 RCTEventEmitter
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, tag);
        if (dispatcher != null) {
            int surfaceId = UIManagerHelper.getSurfaceId(context);
            // The event carries the context's surface id and the view tag.
            dispatcher.dispatchEvent(new ViewEvent2(surfaceId, tag, prefixedEventName, event));
        } else {
            try {
                context.getJSModule(RCTEventEmitter.class).receiveEvent(tag, prefixedEventName, event);
            } catch (Throwable t) {
                t.getMessage();
            }
        }
    }

    @NonNull
    @Override
    public ViewGroup createViewInstance(@NonNull ThemedReactContext context) {
        weakContext = new WeakReference<>(context);
        return null;
    }

    @Override
    public void onDropViewInstance(@NonNull ViewGroup ag) {
        // Both removals happen before super, so the frame callback can no longer run and the
        // listener no longer fires for the dropped view.
        Choreographer.FrameCallback old = layoutCallbacks.remove(ag);
        if (old != null) {
            Choreographer.getInstance().removeFrameCallback(old);
        }

        View.OnAttachStateChangeListener oldListener = attachListeners.remove(ag);
        if (oldListener != null) {
            ag.removeOnAttachStateChangeListener(oldListener);
        }
        super.onDropViewInstance(ag);
    }

}
