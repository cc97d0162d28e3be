package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV5View;

public final class AcFragmentSignupStepOtcBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AcLayoutLoginHeaderBinding layoutHeader;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final OneTimeCodeV5View viewOTC;

  public AcFragmentSignupStepOtcBinding(@NonNull LinearLayout rootView,
      @NonNull AcLayoutLoginHeaderBinding layoutHeader, @NonNull TextView tvMessage,
      @NonNull TextView tvMessageTitle, @NonNull OneTimeCodeV5View viewOTC) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.tvMessage = tvMessage;
    this.tvMessageTitle = tvMessageTitle;
    this.viewOTC = viewOTC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
