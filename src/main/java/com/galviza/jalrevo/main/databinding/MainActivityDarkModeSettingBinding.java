package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.mikepenz.iconics.view.IconicsTextView;

public final class MainActivityDarkModeSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final ConstraintLayout clAutomaticDarkMode;

  @NonNull
  public final ImageView ivAutomaticCheck;

  @NonNull
  public final IconicsTextView itvNormalMode;

  @NonNull
  public final IconicsTextView itvDarkMode;

  public MainActivityDarkModeSettingBinding(@NonNull LinearLayout rootView, @NonNull PpTitleBar titleBar, @NonNull ConstraintLayout clAutomaticDarkMode, @NonNull ImageView ivAutomaticCheck, @NonNull IconicsTextView itvNormalMode, @NonNull IconicsTextView itvDarkMode) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.clAutomaticDarkMode = clAutomaticDarkMode;
    this.ivAutomaticCheck = ivAutomaticCheck;
    this.itvNormalMode = itvNormalMode;
    this.itvDarkMode = itvDarkMode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityDarkModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_dark_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityDarkModeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.clAutomaticDarkMode;
      ConstraintLayout clAutomaticDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (clAutomaticDarkMode == null) {
        break missingId;
      }

      id = R.id.ivAutomaticCheck;
      ImageView ivAutomaticCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAutomaticCheck == null) {
        break missingId;
      }

      id = R.id.itvNormalMode;
      IconicsTextView itvNormalMode = ViewBindings.findChildViewById(rootView, id);
      if (itvNormalMode == null) {
        break missingId;
      }

      id = R.id.itvDarkMode;
      IconicsTextView itvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (itvDarkMode == null) {
        break missingId;
      }

      return new MainActivityDarkModeSettingBinding((LinearLayout) rootView, titleBar, clAutomaticDarkMode, ivAutomaticCheck, itvNormalMode, itvDarkMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
