package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.TitleEditView;

public final class AcFragmentResetpinVerification5Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleEditView inputIdNo;

  @NonNull
  public final TextView inputIdType;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView tvContactUs;

  public AcFragmentResetpinVerification5Binding(@NonNull RelativeLayout rootView,
      @NonNull TitleEditView inputIdNo, @NonNull TextView inputIdType,
      @NonNull TextView textViewNext, @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.inputIdNo = inputIdNo;
    this.inputIdType = inputIdType;
    this.textViewNext = textViewNext;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
