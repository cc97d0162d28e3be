package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV3View;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcActivityResetPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final OneTimeCodeV3View viewOTC;

  public AcActivityResetPinBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewMessage, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvChangeMobile, @NonNull OneTimeCodeV3View viewOTC) {
    this.rootView = rootView;
    this.textViewMessage = textViewMessage;
    this.titleBar = titleBar;
    this.tvChangeMobile = tvChangeMobile;
    this.viewOTC = viewOTC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
