package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.TitleEditView;

public final class AcFragmentResetpinVerification2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleEditView inputAccountNo;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView tvContactUs;

  public AcFragmentResetpinVerification2Binding(@NonNull RelativeLayout rootView,
      @NonNull TitleEditView inputAccountNo, @NonNull TextView textViewNext,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.inputAccountNo = inputAccountNo;
    this.textViewNext = textViewNext;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
