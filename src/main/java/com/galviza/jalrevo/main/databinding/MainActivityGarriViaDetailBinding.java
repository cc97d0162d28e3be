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
import com.galviza.jalrevo.main.R;

public final class MainActivityGarriViaDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OrderResultCustomerServiceModel modelCustomerService;

  public MainActivityGarriViaDetailBinding(@NonNull LinearLayout rootView, @NonNull OrderResultCustomerServiceModel modelCustomerService) {
    this.rootView = rootView;
    this.modelCustomerService = modelCustomerService;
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
      id = R.id.modelCustomerService;
      OrderResultCustomerServiceModel modelCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (modelCustomerService == null) {
        break missingId;
      }

      return new MainActivityGarriViaDetailBinding((LinearLayout) rootView, modelCustomerService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
