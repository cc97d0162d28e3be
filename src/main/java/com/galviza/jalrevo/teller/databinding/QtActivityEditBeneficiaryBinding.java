package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class QtActivityEditBeneficiaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout qaebTimeRemind;

  @NonNull
  public final TextView textViewSave;

  @NonNull
  public final PpTitleBar titleBar;

  public QtActivityEditBeneficiaryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout qaebTimeRemind, @NonNull TextView textViewSave,
      @NonNull PpTitleBar titleBar) {
    this.rootView = rootView;
    this.qaebTimeRemind = qaebTimeRemind;
    this.textViewSave = textViewSave;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityEditBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtActivityEditBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_edit_beneficiary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityEditBeneficiaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qaeb_time_remind;
      FrameLayout qaebTimeRemind = ViewBindings.findChildViewById(rootView, id);
      if (qaebTimeRemind == null) {
        break missingId;
      }

      id = R.id.textViewSave;
      TextView textViewSave = ViewBindings.findChildViewById(rootView, id);
      if (textViewSave == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new QtActivityEditBeneficiaryBinding((LinearLayout) rootView,
          qaebTimeRemind, textViewSave, titleBar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
