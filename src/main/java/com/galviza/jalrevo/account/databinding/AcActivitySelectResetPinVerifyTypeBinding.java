package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcActivitySelectResetPinVerifyTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final RecyclerView typeList;

  private AcActivitySelectResetPinVerifyTypeBinding(@NonNull LinearLayout rootView,
      @NonNull PpTitleBar titleBar, @NonNull TextView tvContactUs, @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvContactUs = tvContactUs;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivitySelectResetPinVerifyTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivitySelectResetPinVerifyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_activity_select_reset_pin_verify_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivitySelectResetPinVerifyTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.typeList;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }
      return new AcActivitySelectResetPinVerifyTypeBinding((LinearLayout) rootView, titleBar,
          tvContactUs, typeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
