package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.view.calvabex.CalvaBexQrView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class SmKkFragmentPassengerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flKkQuickActionsCard;

  @NonNull
  public final ImageView ivKkQrHistoryIcon;

  @NonNull
  public final ImageView ivKkQrSettingsIcon;

  @NonNull
  public final LinearLayout llKkQrHistory;

  @NonNull
  public final LinearLayout llKkQrSettings;

  @NonNull
  public final PpTitleBar titleBarKkPassenger;

  @NonNull
  public final CalvaBexQrView viewKkQr;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchEntry;

  public SmKkFragmentPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flKkQuickActionsCard, @NonNull ImageView ivKkQrHistoryIcon,
      @NonNull ImageView ivKkQrSettingsIcon, @NonNull LinearLayout llKkQrHistory,
      @NonNull LinearLayout llKkQrSettings, @NonNull PpTitleBar titleBarKkPassenger,
      @NonNull CalvaBexQrView viewKkQr, @NonNull androidx.appcompat.widget.SwitchCompat switchEntry) {
    this.rootView = rootView;
    this.flKkQuickActionsCard = flKkQuickActionsCard;
    this.ivKkQrHistoryIcon = ivKkQrHistoryIcon;
    this.ivKkQrSettingsIcon = ivKkQrSettingsIcon;
    this.llKkQrHistory = llKkQrHistory;
    this.llKkQrSettings = llKkQrSettings;
    this.titleBarKkPassenger = titleBarKkPassenger;
    this.viewKkQr = viewKkQr;
    this.switchEntry = switchEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmKkFragmentPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmKkFragmentPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_kk_fragment_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmKkFragmentPassengerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flKkQuickActionsCard;
      FrameLayout flKkQuickActionsCard = ViewBindings.findChildViewById(rootView, id);
      if (flKkQuickActionsCard == null) {
        break missingId;
      }

      id = R.id.ivKkQrHistoryIcon;
      ImageView ivKkQrHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKkQrHistoryIcon == null) {
        break missingId;
      }

      id = R.id.ivKkQrSettingsIcon;
      ImageView ivKkQrSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKkQrSettingsIcon == null) {
        break missingId;
      }

      id = R.id.llKkQrHistory;
      LinearLayout llKkQrHistory = ViewBindings.findChildViewById(rootView, id);
      if (llKkQrHistory == null) {
        break missingId;
      }

      id = R.id.llKkQrSettings;
      LinearLayout llKkQrSettings = ViewBindings.findChildViewById(rootView, id);
      if (llKkQrSettings == null) {
        break missingId;
      }

      id = R.id.titleBarKkPassenger;
      PpTitleBar titleBarKkPassenger = ViewBindings.findChildViewById(rootView, id);
      if (titleBarKkPassenger == null) {
        break missingId;
      }

      id = R.id.viewKkQr;
      CalvaBexQrView viewKkQr = ViewBindings.findChildViewById(rootView, id);
      if (viewKkQr == null) {
        break missingId;
      }

      id = R.id.switchEntry;
      androidx.appcompat.widget.SwitchCompat switchEntry = ViewBindings.findChildViewById(rootView, id);
      if (switchEntry == null) {
        break missingId;
      }

      return new SmKkFragmentPassengerBinding((LinearLayout) rootView,
          flKkQuickActionsCard, ivKkQrHistoryIcon, ivKkQrSettingsIcon, llKkQrHistory,
          llKkQrSettings, titleBarKkPassenger, viewKkQr, switchEntry);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
