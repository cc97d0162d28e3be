package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.main.R;

public final class MainActivityRedirectOrderDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OrderResultHeaderModel modelResultHeader;

  @NonNull
  public final LinearLayout layoutResultAmountList;

  public MainActivityRedirectOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull OrderResultHeaderModel modelResultHeader, @NonNull LinearLayout layoutResultAmountList) {
    this.rootView = rootView;
    this.modelResultHeader = modelResultHeader;
    this.layoutResultAmountList = layoutResultAmountList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityRedirectOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityRedirectOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_redirect_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityRedirectOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modelResultHeader;
      OrderResultHeaderModel modelResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (modelResultHeader == null) {
        break missingId;
      }

      id = R.id.layoutResultAmountList;
      LinearLayout layoutResultAmountList = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultAmountList == null) {
        break missingId;
      }

      return new MainActivityRedirectOrderDetailBinding((LinearLayout) rootView, modelResultHeader, layoutResultAmountList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
