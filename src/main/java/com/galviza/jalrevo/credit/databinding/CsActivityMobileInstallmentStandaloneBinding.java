/*
 * Binds layout cs_activity_mobile_installment_standalone, whose ConstraintLayout root holds a
 * FrameLayout container and a PpTitleBar. The inflate overloads build the view tree and pass it to
 * bind. bind looks up both children by id and throws with the name of the first one it cannot
 * find.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galviza.jalrevo.credit.R;

public final class CsActivityMobileInstallmentStandaloneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final PpTitleBar titleBar;

  public CsActivityMobileInstallmentStandaloneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull PpTitleBar titleBar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CsActivityMobileInstallmentStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params and attaching is
   * done as a separate step.
   */
  @NonNull
  public static CsActivityMobileInstallmentStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_activity_mobile_installment_standalone, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsActivityMobileInstallmentStandaloneBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a ConstraintLayout throws ClassCastException
      // here.
      return new CsActivityMobileInstallmentStandaloneBinding((ConstraintLayout) rootView,
          frameContainer, titleBar);
    }
    // Reached only through a break; converts the saved id to its resource name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
