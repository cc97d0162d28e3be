/*
 * Binds a layout whose LinearLayout root holds a ModelMobileWithIconInputLayout and a
 * NetworkNotConnectView. Either inflate overload inflates it and hands the root to bind. bind
 * looks up the input area first and the network view second, and returns a binding only when both
 * exist; otherwise it throws NullPointerException naming the first missing id.
 */
package com.galviza.jalrevo.teller.databinding;

import app.resources2.LayoutRes;
import app.resources2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.common.export.view.NetworkNotConnectView;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;

public final class QtPhoneNetworkNotConnectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ModelMobileWithIconInputLayout atuaInputPhoneNumArea;

  @NonNull
  public final NetworkNotConnectView networkView;

  /**
   * Private and reached only from bind, which has already checked that both views are non-null.
   */
  private QtPhoneNetworkNotConnectViewBinding(@NonNull LinearLayout rootView,
      @NonNull ModelMobileWithIconInputLayout atuaInputPhoneNumArea,
      @NonNull NetworkNotConnectView networkView) {
    this.rootView = rootView;
    this.atuaInputPhoneNumArea = atuaInputPhoneNumArea;
    this.networkView = networkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtPhoneNetworkNotConnectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attaching, parent must be non-null. The view is inflated unattached so its layout params
   * come from parent, then added with addView before binding.
   */
  @NonNull
  public static QtPhoneNetworkNotConnectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.qt_phone_network_not_connect_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a root lacking networkView passes the first check, then breaks with id set to
   * ViewIds.networkView, so the message names that id.
   */
  @NonNull
  public static QtPhoneNetworkNotConnectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.atuaInputPhoneNumArea;
      ModelMobileWithIconInputLayout atuaInputPhoneNumArea =
          ViewBindings.findChildViewById(rootView, id);
      if (atuaInputPhoneNumArea == null) {
        break missingId;
      }

      id = ViewIds.networkView;
      NetworkNotConnectView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      // Requires a LinearLayout root. getRoot later returns this same typed object.
      return new QtPhoneNetworkNotConnectViewBinding((LinearLayout) rootView,
          atuaInputPhoneNumArea, networkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
