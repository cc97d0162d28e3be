package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV3View;

public final class AcFragmentLoginWithRiskControlSmsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AcLayoutLoginHeaderBinding layoutHeader;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final OneTimeCodeV3View viewOTC;

  public AcFragmentLoginWithRiskControlSmsBinding(@NonNull LinearLayout rootView,
      @NonNull AcLayoutLoginHeaderBinding layoutHeader, @NonNull TextView tvMessage,
      @NonNull OneTimeCodeV3View viewOTC) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.tvMessage = tvMessage;
    this.viewOTC = viewOTC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
