/*
 * Binds the item layout's views into typed final fields by one of two routes: inflate builds the
 * layout and passes its root to bind, while bind accepts an existing root. bind finds each
 * required child by ID in a fixed order. It builds the object only when all six are present, and
 * otherwise throws naming the first missing ID.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.RoundedTextView;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class CsClSimpleLoanProductItemViewBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ConstraintLayout. viewRoot refers to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconicsImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final RoundedTextView rtvFrozen;

  @NonNull
  public final RoundedTextView rtvStatus;

  @NonNull
  public final TextView tvSuffix;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Private, so instances come only from bind.
   */
  private CsClSimpleLoanProductItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView ivArrowRight, @NonNull AppCompatImageView ivIcon,
      @NonNull RoundedTextView rtvFrozen, @NonNull RoundedTextView rtvStatus,
      @NonNull TextView tvSuffix, @NonNull TextView tvTitle, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivIcon = ivIcon;
    this.rtvFrozen = rtvFrozen;
    this.rtvStatus = rtvStatus;
    this.tvSuffix = tvSuffix;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsClSimpleLoanProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent's layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsClSimpleLoanProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; when attaching is requested, addView below does
    // it. The parent is still passed so that the root gets layout params from it.
    View root = inflater.inflate(LayoutIds.cs_cl_simple_loan_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsClSimpleLoanProductItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block past the return to the error path.
    // Reaching the constructor call therefore means every child was found.
    missingId: {
      id = ViewIds.ivArrowRight;
      IconicsImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.rtvFrozen;
      RoundedTextView rtvFrozen = ViewBindings.findChildViewById(rootView, id);
      if (rtvFrozen == null) {
        break missingId;
      }

      id = ViewIds.rtvStatus;
      RoundedTextView rtvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = ViewIds.tvSuffix;
      TextView tvSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvSuffix == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself serves as viewRoot, so no lookup is needed. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException rather than the missing-ID error.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new CsClSimpleLoanProductItemViewBinding((ConstraintLayout) rootView, ivArrowRight,
          ivIcon, rtvFrozen, rtvStatus, tvSuffix, tvTitle, viewRoot);
    }
    // Turns the numeric ID into its full resource name. For example, a missing tvSuffix yields a
    // message ending with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
