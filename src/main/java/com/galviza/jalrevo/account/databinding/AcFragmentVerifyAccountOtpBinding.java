package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV4View;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentVerifyAccountOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final OneTimeCodeV4View viewOTC;

  public AcFragmentVerifyAccountOtpBinding(@NonNull LinearLayout rootView,
      @NonNull PpTitleBar titleBar, @NonNull TextView tvMessage,
      @NonNull OneTimeCodeV4View viewOTC) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvMessage = tvMessage;
    this.viewOTC = viewOTC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
