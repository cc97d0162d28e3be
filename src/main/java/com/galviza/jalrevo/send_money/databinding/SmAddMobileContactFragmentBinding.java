package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1;
import com.galviza.jalrevo.send_money.R;

public final class SmAddMobileContactFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ModelEnterPhoneNumber1 modelPhoneNumInput;

  @NonNull
  public final LinearLayout relationship1View;

  @NonNull
  public final TextView transferTime;

  @NonNull
  public final LinearLayout transferTimeContent;

  @NonNull
  public final TextView transferTimeLabel;

  @NonNull
  public final LinearLayout transferTimeView;

  @NonNull
  public final TextView tvMiobileNumberTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhoneNumberError;

  @NonNull
  public final TextView relationshipTip;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout layoutNickName;

  public SmAddMobileContactFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ModelEnterPhoneNumber1 modelPhoneNumInput, @NonNull LinearLayout relationship1View,
      @NonNull TextView transferTime, @NonNull LinearLayout transferTimeContent,
      @NonNull TextView transferTimeLabel, @NonNull LinearLayout transferTimeView,
      @NonNull TextView tvMiobileNumberTitle, @NonNull TextView tvNickName,
      @NonNull TextView tvPhoneNumberError, @NonNull TextView relationshipTip,
      @NonNull TextView save, @NonNull LinearLayout layoutNickName) {
    this.rootView = rootView;
    this.modelPhoneNumInput = modelPhoneNumInput;
    this.relationship1View = relationship1View;
    this.transferTime = transferTime;
    this.transferTimeContent = transferTimeContent;
    this.transferTimeLabel = transferTimeLabel;
    this.transferTimeView = transferTimeView;
    this.tvMiobileNumberTitle = tvMiobileNumberTitle;
    this.tvNickName = tvNickName;
    this.tvPhoneNumberError = tvPhoneNumberError;
    this.relationshipTip = relationshipTip;
    this.save = save;
    this.layoutNickName = layoutNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmAddMobileContactFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmAddMobileContactFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_add_mobile_contact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmAddMobileContactFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.model_phone_num_input;
      ModelEnterPhoneNumber1 modelPhoneNumInput = ViewBindings.findChildViewById(rootView, id);
      if (modelPhoneNumInput == null) {
        break missingId;
      }

      id = R.id.relationship1_view;
      LinearLayout relationship1View = ViewBindings.findChildViewById(rootView, id);
      if (relationship1View == null) {
        break missingId;
      }

      id = R.id.transfer_time;
      TextView transferTime = ViewBindings.findChildViewById(rootView, id);
      if (transferTime == null) {
        break missingId;
      }

      id = R.id.transfer_time_content;
      LinearLayout transferTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (transferTimeContent == null) {
        break missingId;
      }

      id = R.id.transfer_time_label;
      TextView transferTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferTimeLabel == null) {
        break missingId;
      }

      id = R.id.transfer_time_view;
      LinearLayout transferTimeView = ViewBindings.findChildViewById(rootView, id);
      if (transferTimeView == null) {
        break missingId;
      }

      id = R.id.tvMiobileNumberTitle;
      TextView tvMiobileNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiobileNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberError;
      TextView tvPhoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberError == null) {
        break missingId;
      }

      id = R.id.relationship_tip;
      TextView relationshipTip = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTip == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.layout_nick_name;
      LinearLayout layoutNickName = ViewBindings.findChildViewById(rootView, id);
      if (layoutNickName == null) {
        break missingId;
      }

      return new SmAddMobileContactFragmentBinding((LinearLayout) rootView,
          modelPhoneNumInput, relationship1View, transferTime, transferTimeContent,
          transferTimeLabel, transferTimeView, tvMiobileNumberTitle, tvNickName,
          tvPhoneNumberError, relationshipTip, save, layoutNickName);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
