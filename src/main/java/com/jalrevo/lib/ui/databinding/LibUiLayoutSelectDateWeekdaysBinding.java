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

import com.jalrevo.lib.ui.R;
import com.jalrevo.lib.ui.picker.picker.PickerView;

public final class LibUiLayoutSelectDateWeekdaysBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final PickerView vPicker;

  public LibUiLayoutSelectDateWeekdaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHint, @NonNull TextView tvPositive, @NonNull PickerView vPicker) {
    this.rootView = rootView;
    this.tvHint = tvHint;
    this.tvPositive = tvPositive;
    this.vPicker = vPicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUiLayoutSelectDateWeekdaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUiLayoutSelectDateWeekdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_ui_layout_select_date_weekdays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUiLayoutSelectDateWeekdaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.v_picker;
      PickerView vPicker = ViewBindings.findChildViewById(rootView, id);
      if (vPicker == null) {
        break missingId;
      }

      return new LibUiLayoutSelectDateWeekdaysBinding((ConstraintLayout) rootView,
          tvHint, tvPositive, vPicker);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
