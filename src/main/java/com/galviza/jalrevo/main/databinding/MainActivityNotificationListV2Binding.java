package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;

public final class MainActivityNotificationListV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton btnTurnOn;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Group groupNotificationEnable;

  @NonNull
  public final View item1;

  @NonNull
  public final View item2;

  public MainActivityNotificationListV2Binding(@NonNull ConstraintLayout rootView, @NonNull PpButton btnTurnOn, @NonNull FrameLayout fragmentContainer, @NonNull Group groupNotificationEnable, @NonNull View item1, @NonNull View item2) {
    this.rootView = rootView;
    this.btnTurnOn = btnTurnOn;
    this.fragmentContainer = fragmentContainer;
    this.groupNotificationEnable = groupNotificationEnable;
    this.item1 = item1;
    this.item2 = item2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
