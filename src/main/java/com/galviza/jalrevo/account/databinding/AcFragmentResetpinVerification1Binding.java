package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.custom_view.TitleEditView;

public final class AcFragmentResetpinVerification1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TitleEditView inputFirstName;

  @NonNull
  public final TitleEditView inputLastName;

  @NonNull
  public final TitleEditView inputMiddleName;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView tvContactUs;

  public AcFragmentResetpinVerification1Binding(@NonNull RelativeLayout rootView,
      @NonNull TitleEditView inputFirstName, @NonNull TitleEditView inputLastName,
      @NonNull TitleEditView inputMiddleName, @NonNull TextView textViewNext,
      @NonNull TextView tvContactUs) {
    this.rootView = rootView;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputMiddleName = inputMiddleName;
    this.textViewNext = textViewNext;
    this.tvContactUs = tvContactUs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
