package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;
import com.galviza.jalrevo.teller.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class QtActivityRechargeToCashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView airtimeHomeOperatorMsg;

  @NonNull
  public final QtAirtimeHomeAmountLayoutBinding amountListView;

  @NonNull
  public final ModelMobileWithIconInputLayout atuaInputPhoneNumArea;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final PpTitleBar titleBar;

  /** The recharge-to-cash instruction image; null when the layout has none. */
  @Nullable
  public final ImageView ivInstruction;

  public QtActivityRechargeToCashBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airtimeHomeOperatorMsg,
      @NonNull QtAirtimeHomeAmountLayoutBinding amountListView,
      @NonNull ModelMobileWithIconInputLayout atuaInputPhoneNumArea,
      @NonNull ConstraintLayout clBody, @NonNull PpTitleBar titleBar) {
    this.rootView = rootView;
    this.airtimeHomeOperatorMsg = airtimeHomeOperatorMsg;
    this.amountListView = amountListView;
    this.atuaInputPhoneNumArea = atuaInputPhoneNumArea;
    this.clBody = clBody;
    this.titleBar = titleBar;
    this.ivInstruction = rootView.findViewById(R.id.ivInstruction);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityRechargeToCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtActivityRechargeToCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_recharge_to_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityRechargeToCashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.airtime_home_operator_msg;
      TextView airtimeHomeOperatorMsg = ViewBindings.findChildViewById(rootView, id);
      if (airtimeHomeOperatorMsg == null) {
        break missingId;
      }

      id = R.id.amountListView;
      View amountListView = ViewBindings.findChildViewById(rootView, id);
      if (amountListView == null) {
        break missingId;
      }
      QtAirtimeHomeAmountLayoutBinding binding_amountListView = QtAirtimeHomeAmountLayoutBinding.bind(amountListView);

      id = R.id.atuaInputPhoneNumArea;
      ModelMobileWithIconInputLayout atuaInputPhoneNumArea = ViewBindings.findChildViewById(rootView, id);
      if (atuaInputPhoneNumArea == null) {
        break missingId;
      }

      id = R.id.clBody;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new QtActivityRechargeToCashBinding((LinearLayout) rootView,
          airtimeHomeOperatorMsg, binding_amountListView, atuaInputPhoneNumArea, clBody, titleBar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
