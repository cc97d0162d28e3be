package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;

public final class AcOtherVerifyMethodsDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerFingerprint;

  @NonNull
  public final View dividerPattern;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCancel;

  private AcOtherVerifyMethodsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerFingerprint, @NonNull View dividerPattern, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.dividerFingerprint = dividerFingerprint;
    this.dividerPattern = dividerPattern;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOtherVerifyMethodsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerFingerprint;
      View dividerFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (dividerFingerprint == null) {
        break missingId;
      }

      id = R.id.dividerPattern;
      View dividerPattern = ViewBindings.findChildViewById(rootView, id);
      if (dividerPattern == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      return new AcOtherVerifyMethodsDialogBinding((LinearLayout) rootView, dividerFingerprint,
          dividerPattern, tv1, tv2, tv3, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
