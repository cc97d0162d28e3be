package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;

public final class AcFragmentLoginSelectVerifyMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final AcLayoutLoginHeaderBinding layoutHeader2;

  @NonNull
  public final TextView tvOtherMethod;

  private AcFragmentLoginSelectVerifyMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull AcLayoutLoginHeaderBinding layoutHeader2,
      @NonNull TextView tvOtherMethod) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.layoutHeader2 = layoutHeader2;
    this.tvOtherMethod = tvOtherMethod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentLoginSelectVerifyMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_login_select_verify_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentLoginSelectVerifyMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.layoutHeader2;
      View layoutHeader2View = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader2View == null) {
        break missingId;
      }
      AcLayoutLoginHeaderBinding layoutHeader2 = AcLayoutLoginHeaderBinding.bind(layoutHeader2View);

      id = R.id.tvOtherMethod;
      TextView tvOtherMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMethod == null) {
        break missingId;
      }
      return new AcFragmentLoginSelectVerifyMethodBinding((LinearLayout) rootView, itemContainer,
          layoutHeader2, tvOtherMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
