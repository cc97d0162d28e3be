package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentAddGuardianResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleAdView bottomAd;

  @NonNull
  public final ViewStub bottomViewStub;

  @NonNull
  public final PpButton btnConfirm;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final LinearLayout viewInstruction;

  private AcFragmentAddGuardianResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleAdView bottomAd, @NonNull ViewStub bottomViewStub,
      @NonNull PpButton btnConfirm, @NonNull PpTitleBar titleBar, @NonNull TextView tvMessage,
      @NonNull LinearLayout viewInstruction) {
    this.rootView = rootView;
    this.bottomAd = bottomAd;
    this.bottomViewStub = bottomViewStub;
    this.btnConfirm = btnConfirm;
    this.titleBar = titleBar;
    this.tvMessage = tvMessage;
    this.viewInstruction = viewInstruction;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentAddGuardianResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_add_guardian_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentAddGuardianResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomAd;
      SingleAdView bottomAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomAd == null) {
        break missingId;
      }

      id = R.id.bottomViewStub;
      ViewStub bottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewStub == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      PpButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewInstruction;
      LinearLayout viewInstruction = ViewBindings.findChildViewById(rootView, id);
      if (viewInstruction == null) {
        break missingId;
      }
      return new AcFragmentAddGuardianResultBinding((ConstraintLayout) rootView, bottomAd,
          bottomViewStub, btnConfirm, titleBar, tvMessage, viewInstruction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
