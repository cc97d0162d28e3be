package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcActivityKycUploadPhotoGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PpButton btnConfirm;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  public AcActivityKycUploadPhotoGuideBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull PpButton btnConfirm, @NonNull LinearLayout rootView, @NonNull PpTitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
