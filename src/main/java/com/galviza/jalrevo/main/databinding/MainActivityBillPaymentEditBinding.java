package com.galviza.jalrevo.main.databinding;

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

import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivityBillPaymentEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFavourites;

  @NonNull
  public final RecyclerView rvLifeBill;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  private MainActivityBillPaymentEditBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFavourites, @NonNull RecyclerView rvLifeBill,
      @NonNull PpTitleBar titleBar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.rvFavourites = rvFavourites;
    this.rvLifeBill = rvLifeBill;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBillPaymentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBillPaymentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_bill_payment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBillPaymentEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_favourites;
      RecyclerView rvFavourites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavourites == null) {
        break missingId;
      }

      id = R.id.rv_life_bill;
      RecyclerView rvLifeBill = ViewBindings.findChildViewById(rootView, id);
      if (rvLifeBill == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new MainActivityBillPaymentEditBinding((LinearLayout) rootView, rvFavourites,
          rvLifeBill, titleBar, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
