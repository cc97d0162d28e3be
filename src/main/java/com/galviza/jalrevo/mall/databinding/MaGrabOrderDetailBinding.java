package com.galviza.jalrevo.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.model.ModelAmountList;
import com.galviza.jalrevo.custom_view.model.ModelTitleBar;
import com.galviza.jalrevo.mall.R;

public final class MaGrabOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ModelAmountList amountList;

  @NonNull
  public final ModelTitleBar titleBar;

  public MaGrabOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ModelAmountList amountList, @NonNull ModelTitleBar titleBar) {
    this.rootView = rootView;
    this.amountList = amountList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaGrabOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaGrabOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ma_grab_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaGrabOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_list;
      ModelAmountList amountList = ViewBindings.findChildViewById(rootView, id);
      if (amountList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ModelTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new MaGrabOrderDetailBinding((LinearLayout) rootView, amountList, titleBar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
