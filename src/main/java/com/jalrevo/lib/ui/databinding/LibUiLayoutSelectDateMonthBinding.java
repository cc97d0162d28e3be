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
import com.jalrevo.lib.ui.calendar.CalendarView;

public final class LibUiLayoutSelectDateMonthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPositive;

  /** The salary day sentence: it is shown in the hint line (tv_hint), so this is tvHint. */
  @NonNull
  public final TextView tvSalaryDay;

  public LibUiLayoutSelectDateMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull TextView tvHint, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.tvHint = tvHint;
    this.tvPositive = tvPositive;
    this.tvSalaryDay = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibUiLayoutSelectDateMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibUiLayoutSelectDateMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lib_ui_layout_select_date_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibUiLayoutSelectDateMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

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

      return new LibUiLayoutSelectDateMonthBinding((ConstraintLayout) rootView,
          calendarView, tvHint, tvPositive);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
