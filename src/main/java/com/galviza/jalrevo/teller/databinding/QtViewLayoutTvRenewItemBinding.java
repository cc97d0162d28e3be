package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

public final class QtViewLayoutTvRenewItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvPriceDueDate;

  @NonNull
  public final View btnRenew;

  public QtViewLayoutTvRenewItemBinding(@NonNull View rootView, @NonNull TextView tvItemName,
      @NonNull TextView tvPriceDueDate, @NonNull View btnRenew) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvPriceDueDate = tvPriceDueDate;
    this.btnRenew = btnRenew;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtViewLayoutTvRenewItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.qt_view_layout_tv_renew_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QtViewLayoutTvRenewItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    int id;
    missingId: {
      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvPriceDueDate;
      TextView tvPriceDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDueDate == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      View btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      return new QtViewLayoutTvRenewItemBinding(rootView, tvItemName, tvPriceDueDate, btnRenew);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
