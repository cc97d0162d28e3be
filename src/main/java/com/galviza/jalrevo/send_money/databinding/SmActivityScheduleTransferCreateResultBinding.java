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

import com.airbnb.lottie.LottieAnimationView;
import com.galviza.jalrevo.send_money.R;
import com.mikepenz.iconics.view.IconicsTextView;

public final class SmActivityScheduleTransferCreateResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView cvResult;

  @NonNull
  public final IconicsTextView itvNextOrder;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScheduleName;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvScheduleType;

  public SmActivityScheduleTransferCreateResultBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsTextView itvNextOrder, @NonNull TextView tvAmount,
      @NonNull TextView tvComplete, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvScheduleName, @NonNull TextView tvScheduleTitle,
      @NonNull TextView tvScheduleType, @NonNull LottieAnimationView cvResult) {
    this.rootView = rootView;
    this.cvResult = cvResult;
    this.itvNextOrder = itvNextOrder;
    this.tvAmount = tvAmount;
    this.tvComplete = tvComplete;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvScheduleName = tvScheduleName;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvScheduleType = tvScheduleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmActivityScheduleTransferCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmActivityScheduleTransferCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_activity_schedule_transfer_create_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmActivityScheduleTransferCreateResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itvNextOrder;
      IconicsTextView itvNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (itvNextOrder == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_schedule_name;
      TextView tvScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleName == null) {
        break missingId;
      }

      id = R.id.tv_schedule_title;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tv_schedule_type;
      TextView tvScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleType == null) {
        break missingId;
      }

      id = R.id.cvResult;
      LottieAnimationView cvResult = ViewBindings.findChildViewById(rootView, id);
      if (cvResult == null) {
        break missingId;
      }

      return new SmActivityScheduleTransferCreateResultBinding((LinearLayout) rootView,
          itvNextOrder, tvAmount, tvComplete, tvInfo, tvName, tvScheduleName, tvScheduleTitle,
          tvScheduleType, cvResult);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
