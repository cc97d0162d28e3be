package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;

public final class MainItemHistoryMonthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View monthHeaderLayout;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final LinearLayout llMonthlyOverview;

  @NonNull
  public final TextView moneyInTextViewSummary;

  @NonNull
  public final TextView moneyOutTextViewSummary;

  public MainItemHistoryMonthBinding(@NonNull LinearLayout rootView, @NonNull View monthHeaderLayout, @NonNull TextView tvMonth, @NonNull LinearLayout llMonthlyOverview, @NonNull TextView moneyInTextViewSummary, @NonNull TextView moneyOutTextViewSummary) {
    this.rootView = rootView;
    this.monthHeaderLayout = monthHeaderLayout;
    this.tvMonth = tvMonth;
    this.llMonthlyOverview = llMonthlyOverview;
    this.moneyInTextViewSummary = moneyInTextViewSummary;
    this.moneyOutTextViewSummary = moneyOutTextViewSummary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemHistoryMonthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.month_header_layout;
      View monthHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.ll_monthly_overview;
      LinearLayout llMonthlyOverview = ViewBindings.findChildViewById(rootView, id);
      if (llMonthlyOverview == null) {
        break missingId;
      }

      id = R.id.moneyInTextViewSummary;
      TextView moneyInTextViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (moneyInTextViewSummary == null) {
        break missingId;
      }

      id = R.id.moneyOutTextViewSummary;
      TextView moneyOutTextViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (moneyOutTextViewSummary == null) {
        break missingId;
      }

      return new MainItemHistoryMonthBinding((LinearLayout) rootView, monthHeaderLayout, tvMonth, llMonthlyOverview, moneyInTextViewSummary, moneyOutTextViewSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
