/*
 * Wraps the views of layout qt_activity_databundle_auto_topup_overlay in typed final fields. A
 * caller either calls inflate, which inflates the layout and passes its root to bind, or calls
 * bind on a root it already has. bind looks up each child by id and wraps the two bottom views in
 * nested QtLayoutAutoTopupOverlayBottomBinding objects. It throws as soon as any id is absent. The
 * root is cast to MotionLayout, so the layout's root must be a MotionLayout.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.teller.R;

public final class QtActivityDatabundleAutoTopupOverlayBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind fills it by casting the view it was given.
     */
    @NonNull
    public final MotionLayout rootLayout;

    /**
     * Nested binding that bind builds from the child with id bottom_layout, giving typed access to
     * that included layout's own views.
     */
    @NonNull
    public final QtLayoutAutoTopupOverlayBottomBinding bottomLayout;

    @NonNull
    public final View overlay;

    /**
     * A second nested binding of the same type, built from the child with id bottomContainer; it
     * is a different view from bottomLayout.
     */
    @NonNull
    public final QtLayoutAutoTopupOverlayBottomBinding bottomContainer;

    public QtActivityDatabundleAutoTopupOverlayBinding(@NonNull MotionLayout rootView,
                                                       @NonNull QtLayoutAutoTopupOverlayBottomBinding bottomLayout,
                                                       @NonNull View overlay,
        @NonNull QtLayoutAutoTopupOverlayBottomBinding bottomContainer) {
        this.rootLayout = rootView;
        this.bottomLayout = bottomLayout;
        this.overlay = overlay;
        this.bottomContainer = bottomContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtActivityDatabundleAutoTopupOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtActivityDatabundleAutoTopupOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent,
        // which is what bind needs. parent still supplies layout parameters. With attachToParent
        // true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.qt_activity_databundle_auto_topup_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtActivityDatabundleAutoTopupOverlayBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path, with id still
        // holding the id that was not found. For example, if overlay is absent, bottom_layout has
        // already been found and the message names overlay's resource.
        missingId: {
            id = R.id.bottom_layout;
            View bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            QtLayoutAutoTopupOverlayBottomBinding binding_bottomLayout = QtLayoutAutoTopupOverlayBottomBinding.bind(bottomLayout);

            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.bottomContainer;
            View bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }
            QtLayoutAutoTopupOverlayBottomBinding binding_bottomContainer = QtLayoutAutoTopupOverlayBottomBinding.bind(bottomContainer);

            return new QtActivityDatabundleAutoTopupOverlayBinding((MotionLayout) rootView,
                    binding_bottomLayout, overlay, binding_bottomContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
