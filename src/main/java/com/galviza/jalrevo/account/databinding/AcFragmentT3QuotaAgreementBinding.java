package com.galviza.jalrevo.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.ActivityWebView;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentT3QuotaAgreementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpButton submitButton;

  @NonNull
  public final PpTitleBar titleBarView;

  @NonNull
  public final ActivityWebView webView;

  public AcFragmentT3QuotaAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpButton submitButton, @NonNull PpTitleBar titleBarView,
      @NonNull ActivityWebView webView) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleBarView = titleBarView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
