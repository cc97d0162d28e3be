package com.jalrevo.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.R;

public final class LibUiDialogDatePickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibUiLayoutTitleBinding lyTitle;

  @NonNull
  public final TabLayout tlDatePicker;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vTitle;

  @NonNull
  public final ViewPager2 vpDatePicker;

  public LibUiDialogDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibUiLayoutTitleBinding lyTitle, @NonNull TabLayout tlDatePicker,
      @NonNull TextView tvTitle, @NonNull View vDivider, @NonNull View vTitle,
      @NonNull ViewPager2 vpDatePicker) {
    this.rootView = rootView;
    this.lyTitle = lyTitle;
    this.tlDatePicker = tlDatePicker;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vTitle = vTitle;
    this.vpDatePicker = vpDatePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUiDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUiDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_ui_dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUiDialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_title;
      View lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }
      LibUiLayoutTitleBinding binding_lyTitle = LibUiLayoutTitleBinding.bind(lyTitle);

      id = R.id.tl_date_picker;
      TabLayout tlDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tlDatePicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.vp_date_picker;
      ViewPager2 vpDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (vpDatePicker == null) {
        break missingId;
      }

      return new LibUiDialogDatePickerBinding((ConstraintLayout) rootView,
          binding_lyTitle, tlDatePicker, tvTitle, vDivider, vTitle, vpDatePicker);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
