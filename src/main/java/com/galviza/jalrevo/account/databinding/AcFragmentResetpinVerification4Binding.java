package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.TitleEditView;

public final class AcFragmentResetpinVerification4Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleEditView inputBVN;

  @NonNull
  public final TextView textViewMsg;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView tvContactUs;

  public AcFragmentResetpinVerification4Binding(@NonNull RelativeLayout rootView,
      @NonNull TitleEditView inputBVN, @NonNull TextView textViewMsg,
      @NonNull TextView textViewNext, @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.inputBVN = inputBVN;
    this.textViewMsg = textViewMsg;
    this.textViewNext = textViewNext;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
