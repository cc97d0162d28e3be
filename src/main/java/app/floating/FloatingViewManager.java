/*
 * Lazily created singleton that owns one floating magnet view and moves it between the content
 * FrameLayouts of activities. add builds the view from viewResId and iconResId the first time it
 * runs, and adds it to the layout last passed to attach if that layout is still reachable. attach
 * and detach move the view between layouts while keeping only a weak reference to the current one.
 * The setters return this for chaining; icon and customView(int) affect only a view that add
 * builds later.
 */
package app.floating;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.galviza.jalrevo.core.base.BaseApplication;
import app.res.refs.DimenResIds;
import app.res.refs.DrawableResIds;
import app.res.refs.LayoutResIds;
import app.task.TaskRunnable;

import com.imuxuan.floatingview.DefaultFloatingView;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.IFloatingView;
import com.imuxuan.floatingview.MagnetViewListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class FloatingViewManager implements IFloatingView {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    public static volatile FloatingViewManager instance;
    public FloatingMagnetView floatingView;
    /**
     * A weak reference, so the layout can be collected while the singleton lives on;
     * getAttachedLayout then returns null.
     */
    public WeakReference layoutRef;
    public int viewResId = LayoutResIds.cv_en_floating_view;
    public int iconResId = DrawableResIds.jalrevo_logo_text_vertical;
    public ViewGroup.LayoutParams layoutParams;

    public FloatingViewManager() {
        // -2 is WRAP_CONTENT.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
        params.gravity = Gravity.END | Gravity.BOTTOM;
        try {
            // If the context or the dimension lookup throws, the bottom margin stays 0 and the
            // view still sits at the bottom-end corner.
            params.setMargins(0, params.topMargin, 0, BaseApplication.getContext().getResources().getDimensionPixelSize(DimenResIds.dp64));
        } catch (Exception e) {
        }
        this.layoutParams = params;
    }

    public static FloatingViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatingViewManager.class) {
                if (instance == null) {
                    instance = new FloatingViewManager();
                }
            }
        }
        return instance;
    }


    @Override
    public final FloatingViewManager add() {
        // Locked on this so that two first calls at the same time cannot both create a view.
        synchronized (this) {
            if (floatingView == null) {
                DefaultFloatingView view = new DefaultFloatingView(BaseApplication.getContext(), viewResId);
                floatingView = view;
                view.setLayoutParams(layoutParams);
                view.setIconImage(iconResId);
                // With no reachable layout the view is kept but not shown; a later attach with a
                // layout adds it.
                if (getAttachedLayout() != null) {
                    getAttachedLayout().addView(view);
                }
            }
        }
        return this;
    }

    @Override
    public final FloatingViewManager attach(FrameLayout layout) {
        if (layout != null && floatingView != null) {
            // The view is already in this layout, so nothing changes and addView is not called a
            // second time.
            if (floatingView.getParent() == layout) {
                return this;
            }
            // A view can have only one parent, so it is removed from the old one first; otherwise
            // addView would throw IllegalStateException.
            if (floatingView.getParent() != null) {
                ((ViewGroup) floatingView.getParent()).removeView(floatingView);
            }
            layoutRef = new WeakReference(layout);
            layout.addView(floatingView);
            return this;
        }
        // With no view yet, or a null layout, only the reference is stored so that add can use it
        // later. A null layout stores a reference to null, which clears the attachment.
        layoutRef = new WeakReference(layout);
        return this;
    }

    public final FrameLayout getAttachedLayout() {
        Reference layout = layoutRef;
        if (layout == null) {
            return null;
        }
        return (FrameLayout) layout.get();
    }

    @Override
    public final FloatingViewManager customView(FloatingMagnetView view) {
        // Replaces the managed view without adding it to any layout and without setting an icon;
        // add then finds a view and builds nothing.
        floatingView = view;
        view.setLayoutParams(layoutParams);
        return this;
    }

    @Override
    public final FloatingViewManager detach(FrameLayout layout) {
        FloatingMagnetView view = floatingView;
        // The view is removed only if it is attached to a window; the remembered layout is still
        // cleared below when it matches.
        if (view != null && layout != null && ViewCompat.isAttachedToWindow(view)) {
            layout.removeView(floatingView);
        }
        // The layout is forgotten only if it is the current one, so detaching another activity
        // keeps the current attachment.
        if (getAttachedLayout() == layout) {
            layoutRef = null;
        }
        return this;
    }

    @Override
    public final FloatingMagnetView getView() {
        return floatingView;
    }

    @Override
    public final FloatingViewManager icon(int iconRes) {
        iconResId = iconRes;
        return this;
    }

    @Override
    public final FloatingViewManager layoutParams(ViewGroup.LayoutParams params) {
        // Stored for views built later and applied to the current view right away.
        layoutParams = params;
        View view = floatingView;
        if (view != null) {
            view.setLayoutParams(params);
        }
        return this;
    }

    @Override
    public final FloatingViewManager listener(MagnetViewListener listener) {
        FloatingMagnetView view = floatingView;
        if (view != null) {
            view.setMagnetViewListener(listener);
        }
        return this;
    }

    @Override
    public final FloatingViewManager remove() {
        // Posted to the main looper so the work runs on the UI thread whatever thread calls
        // remove. TaskRunnable with kind 4 runs after remove has already returned.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this, 4));
        return this;
    }

    @Override
    public final FloatingViewManager customView(int viewRes) {
        viewResId = viewRes;
        return this;
    }

    @Override
    public final FloatingViewManager detach(Activity activity) {
        FrameLayout layout = null;
        if (activity != null) {
            try {
                // Any failure in this lookup, including a content view that is not a FrameLayout,
                // leaves layout null.
                layout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            } catch (Exception e) {
            }
        }
        detach(layout);
        return this;
    }

    @Override
    public final FloatingViewManager attach(Activity activity) {
        FrameLayout layout = null;
        if (activity != null) {
            try {
                layout = (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            } catch (Exception e) {
            }
        }
        // A null layout still replaces layoutRef, so a failed lookup clears the remembered layout.
        attach(layout);
        return this;
    }
}
