package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.galviza.jalrevo.ui.view.SettingItem;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final SettingItem keyToScore;

  @NonNull
  public final SettingItem keyLegal;

  @NonNull
  public final SettingItem keyPrivacy;

  @NonNull
  public final SettingItem keyJalrevoOfficial;

  @NonNull
  public final SettingItem keyInternalTest;

  @NonNull
  public final SettingItem keyRateUs;

  public MainActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull PpTitleBar titleBar, @NonNull View viewHeader, @NonNull TextView textViewName, @NonNull SettingItem keyToScore, @NonNull SettingItem keyLegal, @NonNull SettingItem keyPrivacy, @NonNull SettingItem keyJalrevoOfficial, @NonNull SettingItem keyInternalTest, @NonNull SettingItem keyRateUs) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewHeader = viewHeader;
    this.textViewName = textViewName;
    this.keyToScore = keyToScore;
    this.keyLegal = keyLegal;
    this.keyPrivacy = keyPrivacy;
    this.keyJalrevoOfficial = keyJalrevoOfficial;
    this.keyInternalTest = keyInternalTest;
    this.keyRateUs = keyRateUs;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.key_to_score;
      SettingItem keyToScore = ViewBindings.findChildViewById(rootView, id);
      if (keyToScore == null) {
        break missingId;
      }

      id = R.id.key_legal;
      SettingItem keyLegal = ViewBindings.findChildViewById(rootView, id);
      if (keyLegal == null) {
        break missingId;
      }

      id = R.id.key_privacy;
      SettingItem keyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (keyPrivacy == null) {
        break missingId;
      }

      id = R.id.key_jalrevo_official;
      SettingItem keyJalrevoOfficial = ViewBindings.findChildViewById(rootView, id);
      if (keyJalrevoOfficial == null) {
        break missingId;
      }

      id = R.id.key_internal_test;
      SettingItem keyInternalTest = ViewBindings.findChildViewById(rootView, id);
      if (keyInternalTest == null) {
        break missingId;
      }

      id = R.id.key_rate_us;
      SettingItem keyRateUs = ViewBindings.findChildViewById(rootView, id);
      if (keyRateUs == null) {
        break missingId;
      }

      return new MainActivityAboutBinding((LinearLayout) rootView, titleBar, viewHeader, textViewName, keyToScore, keyLegal, keyPrivacy, keyJalrevoOfficial, keyInternalTest, keyRateUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
