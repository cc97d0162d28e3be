/*
 * View binding for an overlay rooted at a MotionLayout. inflate builds the layout, bind finds the
 * bottom layout, the scrim view and an inner MotionLayout, and the constructor stores them.
 * Lookups run in a fixed order and stop at the first view not found, which is reported by resource
 * name.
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

public final class QtActivityAutoTopupOverlayBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final QtLayoutAutoTopupOverlayBottomBinding bottomLayout;

  @NonNull
  public final View scrimView;

  @NonNull
  public final MotionLayout rootLayout;

  public QtActivityAutoTopupOverlayBinding(@NonNull MotionLayout rootView,
      @NonNull QtLayoutAutoTopupOverlayBottomBinding bottomLayout, @NonNull View scrimView,
      @NonNull MotionLayout rootLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.scrimView = scrimView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityAutoTopupOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then adds the root
   * by hand. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static QtActivityAutoTopupOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_auto_topup_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityAutoTopupOverlayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The bottom view is wrapped in its own binding before the scrim lookup, so any failure
      // there comes before later ids are checked.
      QtLayoutAutoTopupOverlayBottomBinding binding_bottomLayout = QtLayoutAutoTopupOverlayBottomBinding.bind(bottomLayout);

      id = R.id.scrim_view;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      // findChildViewById searches below rootView, so this MotionLayout is a child inside the
      // root, not the root itself.
      MotionLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new QtActivityAutoTopupOverlayBinding((MotionLayout) rootView,
          binding_bottomLayout, scrimView, rootLayout);
    }
    // getResourceName yields the package:type/name form. For example, an absent scrim view gives a
    // message ending in id/scrim_view.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
