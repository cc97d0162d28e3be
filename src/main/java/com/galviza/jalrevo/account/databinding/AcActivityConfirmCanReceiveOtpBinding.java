package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;

public final class AcActivityConfirmCanReceiveOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final AcLayoutLoginHeaderBinding viewHeader;

  private AcActivityConfirmCanReceiveOtpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutMobile,
      @NonNull TextView tvEmail, @NonNull TextView tvMobile, @NonNull TextView tvNo,
      @NonNull AcLayoutLoginHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.layoutEmail = layoutEmail;
    this.layoutMobile = layoutMobile;
    this.tvEmail = tvEmail;
    this.tvMobile = tvMobile;
    this.tvNo = tvNo;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityConfirmCanReceiveOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityConfirmCanReceiveOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_activity_confirm_can_receive_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityConfirmCanReceiveOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_email;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_mobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderView == null) {
        break missingId;
      }
      AcLayoutLoginHeaderBinding viewHeader = AcLayoutLoginHeaderBinding.bind(viewHeaderView);
      return new AcActivityConfirmCanReceiveOtpBinding((LinearLayout) rootView, layoutEmail,
          layoutMobile, tvEmail, tvMobile, tvNo, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
