package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.PinEntryView;
import com.jalrevo.lib.ui.button.PpButton;
import com.mikepenz.iconics.view.IconicsImageView;

public final class AcFragmentLoginConfirmPinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpButton btnNext;

  @NonNull
  public final IconicsImageView ivEyes;

  @NonNull
  public final AcLayoutLoginHeaderBinding layoutHeader;

  @NonNull
  public final PinEntryView pinView1;

  @NonNull
  public final PinEntryView pinView2;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvError1;

  @NonNull
  public final TextView tvError2;

  public AcFragmentLoginConfirmPinBinding(@NonNull LinearLayout rootView,
      @NonNull PpButton btnNext, @NonNull IconicsImageView ivEyes,
      @NonNull AcLayoutLoginHeaderBinding layoutHeader, @NonNull PinEntryView pinView1,
      @NonNull PinEntryView pinView2, @NonNull TextView tv2, @NonNull TextView tvError1,
      @NonNull TextView tvError2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivEyes = ivEyes;
    this.layoutHeader = layoutHeader;
    this.pinView1 = pinView1;
    this.pinView2 = pinView2;
    this.tv2 = tv2;
    this.tvError1 = tvError1;
    this.tvError2 = tvError2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
