package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.model.OrderResultCustomerServiceModel;
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel;
import com.galviza.jalrevo.main.R;

public final class MainActivityGarriViaDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutResultInfoList;

  @NonNull
  public final OrderResultCustomerServiceModel modelCustomerService;

  @NonNull
  public final OrderResultHeaderModel modelResultHeader;

  public MainActivityGarriViaDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutResultInfoList,
      @NonNull OrderResultCustomerServiceModel modelCustomerService, @NonNull OrderResultHeaderModel modelResultHeader) {
    this.rootView = rootView;
    this.layoutResultInfoList = layoutResultInfoList;
    this.modelCustomerService = modelCustomerService;
    this.modelResultHeader = modelResultHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityGarriViaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityGarriViaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_garri_via_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityGarriViaDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutResultInfoList;
      LinearLayout layoutResultInfoList = ViewBindings.findChildViewById(rootView, id);
      if (layoutResultInfoList == null) {
        break missingId;
      }

      id = R.id.modelCustomerService;
      OrderResultCustomerServiceModel modelCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (modelCustomerService == null) {
        break missingId;
      }

      id = R.id.modelResultHeader;
      OrderResultHeaderModel modelResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (modelResultHeader == null) {
        break missingId;
      }

      return new MainActivityGarriViaDetailBinding((LinearLayout) rootView, layoutResultInfoList, modelCustomerService, modelResultHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
