package support;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Frame callback of a React Native ad view: React Native does not lay out the native children of
 * a view it manages, so every frame the children are measured and laid out to the view's size and
 * the callback posts itself again. The ad view managers remove it when the view is dropped.
 */
public final class AgreementNavigator implements Choreographer.FrameCallback {
    /** The callback of each view, so an attach listener can pause and resume it. */
    private static final Map<ViewGroup, WeakReference<AgreementNavigator>> CALLBACKS = new WeakHashMap<>();

    public final ViewGroup view;

    public AgreementNavigator(ViewGroup view) {
        this.view = view;
        synchronized (CALLBACKS) {
            CALLBACKS.put(view, new WeakReference<>(this));
        }
    }

    /** The frame callback made for {@code view}, or null. */
    public static AgreementNavigator forView(ViewGroup view) {
        synchronized (CALLBACKS) {
            WeakReference<AgreementNavigator> ref = CALLBACKS.get(view);
            return ref == null ? null : ref.get();
        }
    }

    /** Measures and lays out every child of {@code view} to the view's own size. */
    public static void layoutChildren(ViewGroup view) {
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        layoutChildren(view);
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        Choreographer.getInstance().postFrameCallback(this);
    }
}
