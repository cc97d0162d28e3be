/*
 * Binds a layout whose root is a LinearLayout, either inflating it first or wrapping an existing
 * hierarchy. bind looks up seventeen child views by ID in a fixed order and stops at the first
 * absent one, throwing with that ID's resource name. When all are found, it passes them, plus the
 * root cast to LinearLayout, to the private constructor. The root is stored twice: as the private
 * rootView_ that getRoot returns, and as the public rootView field.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.credit.view.DashLine;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class CsClTotalOutstandingViewBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final DashLine divideLine;

  @NonNull
  public final ImageView ivAmountIcon;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final TextView repayBtn;

  @NonNull
  public final LinearLayout repayBtnContainer;

  @NonNull
  public final ConstraintLayout rootOutstandingView;

  /**
   * The same LinearLayout as rootView_, exposed publicly. bind fills both from the one root
   * argument.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOutstandingDetail;

  @NonNull
  public final Space space;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvOutstandingAmount;

  @NonNull
  public final TextView tvRepaymentDate;

  @NonNull
  public final ImageView tvRepaymentIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. The first and tenth arguments are both
   * the root.
   */
  private CsClTotalOutstandingViewBinding(@NonNull LinearLayout rootView_,
      @NonNull Barrier bottomBarrier, @NonNull DashLine divideLine, @NonNull ImageView ivAmountIcon,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivTitleIcon, @NonNull TextView repayBtn,
      @NonNull LinearLayout repayBtnContainer, @NonNull ConstraintLayout rootOutstandingView,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvOutstandingDetail,
      @NonNull Space space, @NonNull View topLine, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvOutstandingAmount, @NonNull TextView tvRepaymentDate,
      @NonNull ImageView tvRepaymentIcon, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.bottomBarrier = bottomBarrier;
    this.divideLine = divideLine;
    this.ivAmountIcon = ivAmountIcon;
    this.ivArrowRight = ivArrowRight;
    this.ivTitleIcon = ivTitleIcon;
    this.repayBtn = repayBtn;
    this.repayBtnContainer = repayBtnContainer;
    this.rootOutstandingView = rootOutstandingView;
    this.rootView = rootView;
    this.rvOutstandingDetail = rvOutstandingDetail;
    this.space = space;
    this.topLine = topLine;
    this.tvCouponAmount = tvCouponAmount;
    this.tvOutstandingAmount = tvOutstandingAmount;
    this.tvRepaymentDate = tvRepaymentDate;
    this.tvRepaymentIcon = tvRepaymentIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type to LinearLayout, which the ViewBinding contract allows because it only
   * requires a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CsClTotalOutstandingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, delegating to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsClTotalOutstandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, but attaching is deferred to addView below, so bind
    // sees the same root either way.
    View root = inflater.inflate(LayoutIds.cs_cl_total_outstanding_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsClTotalOutstandingViewBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so the error path can report exactly which view was absent.
    int id;
    // Every null check breaks out of this labeled block to the throw at its end. The return inside
    // is reached only when all seventeen lookups succeed.
    missingId: {
      // Lookups run in field-name order, which decides which ID is reported when several are
      // missing. For example, with both divideLine and tvTitle absent, the message names
      // divideLine.
      id = ViewIds.bottomBarrier;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = ViewIds.divideLine;
      DashLine divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = ViewIds.ivAmountIcon;
      ImageView ivAmountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountIcon == null) {
        break missingId;
      }

      id = ViewIds.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = ViewIds.repayBtn;
      TextView repayBtn = ViewBindings.findChildViewById(rootView, id);
      if (repayBtn == null) {
        break missingId;
      }

      id = ViewIds.repayBtnContainer;
      LinearLayout repayBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (repayBtnContainer == null) {
        break missingId;
      }

      id = ViewIds.rootOutstandingView;
      ConstraintLayout rootOutstandingView = ViewBindings.findChildViewById(rootView, id);
      if (rootOutstandingView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, before the remaining nine lookups run.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = ViewIds.rvOutstandingDetail;
      RecyclerView rvOutstandingDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvOutstandingDetail == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ViewIds.topLine;
      // Declared as plain View, so a view of any type with this ID satisfies the lookup.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = ViewIds.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = ViewIds.tvOutstandingAmount;
      TextView tvOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      id = ViewIds.tvRepaymentDate;
      TextView tvRepaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentDate == null) {
        break missingId;
      }

      id = ViewIds.tvRepaymentIcon;
      // The lookup result is assigned to ImageView, so this ID must resolve to an ImageView or the
      // assignment fails with ClassCastException.
      ImageView tvRepaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentIcon == null) {
        break missingId;
      }

      id = ViewIds.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the root twice: cast inline for rootView_, and as rootView2 from the earlier cast
      // for the public rootView field.
      return new CsClTotalOutstandingViewBinding((LinearLayout) rootView, bottomBarrier, divideLine,
          ivAmountIcon, ivArrowRight, ivTitleIcon, repayBtn, repayBtnContainer,
          rootOutstandingView, rootView2, rvOutstandingDetail, space, topLine, tvCouponAmount,
          tvOutstandingAmount, tvRepaymentDate, tvRepaymentIcon, tvSubtitle, tvTitle);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message. This
    // runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
