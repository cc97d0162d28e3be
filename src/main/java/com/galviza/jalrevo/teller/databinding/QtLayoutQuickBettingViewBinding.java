/*
 * Binds the quick-betting layout. Either inflate overload inflates it and passes the root to bind,
 * which finds one RecyclerView and two LinearLayout children in a fixed order and wraps them
 * together with the ConstraintLayout root. The first id that cannot be found ends bind with a
 * NullPointerException naming that id, so no instance built by bind holds a missing view.
 */
package com.galviza.jalrevo.teller.databinding;

import app.resources2.LayoutRes;
import app.resources2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QtLayoutQuickBettingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView itemRy;

  /**
   * Typed as LinearLayout here, while the purchase-sale binding declares a field of the same name
   * as IconicsImageView. Both look up ViewIds.ivArrowRight, and each layout decides which view
   * class sits behind that id.
   */
  @NonNull
  public final LinearLayout ivArrowRight;

  @NonNull
  public final LinearLayout llTabs;

  private QtLayoutQuickBettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRy, @NonNull LinearLayout ivArrowRight,
      @NonNull LinearLayout llTabs) {
    this.rootView = rootView;
    this.itemRy = itemRy;
    this.ivArrowRight = ivArrowRight;
    this.llTabs = llTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtLayoutQuickBettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtLayoutQuickBettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.qt_layout_quick_betting_view, parent, false);
    // parent must be non-null when attachToParent is true; the inflater itself is always told not
    // to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtLayoutQuickBettingViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is itemRy, then ivArrowRight, then llTabs. If both of the last two are absent,
    // only ivArrowRight is named in the exception.
    missingId: {
      id = ViewIds.itemRy;
      RecyclerView itemRy = ViewBindings.findChildViewById(rootView, id);
      if (itemRy == null) {
        break missingId;
      }

      id = ViewIds.ivArrowRight;
      LinearLayout ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, or this cast throws.
      return new QtLayoutQuickBettingViewBinding((ConstraintLayout) rootView, itemRy, ivArrowRight,
          llTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
