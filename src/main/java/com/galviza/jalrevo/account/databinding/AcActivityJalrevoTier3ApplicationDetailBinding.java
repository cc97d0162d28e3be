package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.form.PpFormVertical;

public final class AcActivityJalrevoTier3ApplicationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpFormVertical inputCity;

  @NonNull
  public final PpFormVertical inputLgaArea;

  @NonNull
  public final PpFormVertical inputState;

  @NonNull
  public final PpFormVertical inputStreet;

  @NonNull
  public final ImageView ivImage;

  private AcActivityJalrevoTier3ApplicationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PpFormVertical inputCity, @NonNull PpFormVertical inputLgaArea,
      @NonNull PpFormVertical inputState, @NonNull PpFormVertical inputStreet,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.inputCity = inputCity;
    this.inputLgaArea = inputLgaArea;
    this.inputState = inputState;
    this.inputStreet = inputStreet;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityJalrevoTier3ApplicationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityJalrevoTier3ApplicationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_activity_jalrevo_tier3_application_detail, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityJalrevoTier3ApplicationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputCity;
      PpFormVertical inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.inputLgaArea;
      PpFormVertical inputLgaArea = ViewBindings.findChildViewById(rootView, id);
      if (inputLgaArea == null) {
        break missingId;
      }

      id = R.id.inputState;
      PpFormVertical inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.inputStreet;
      PpFormVertical inputStreet = ViewBindings.findChildViewById(rootView, id);
      if (inputStreet == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }
      return new AcActivityJalrevoTier3ApplicationDetailBinding((LinearLayout) rootView, inputCity,
          inputLgaArea, inputState, inputStreet, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
