package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;

public final class AcFragmentIdentityVerificationStepConfirmBvnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpFormVertical inputBirthday;

  @NonNull
  public final LinearLayout layoutBirthDay;

  @NonNull
  public final PpButton textViewNext;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvLine3;

  @NonNull
  public final TextView tvLine4;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final PpButton tvNotMe;

  @NonNull
  public final TextView tvTitle;

  public AcFragmentIdentityVerificationStepConfirmBvnBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpFormVertical inputBirthday, @NonNull LinearLayout layoutBirthDay,
      @NonNull PpButton textViewNext, @NonNull TextView tvLine1, @NonNull TextView tvLine2,
      @NonNull TextView tvLine3, @NonNull TextView tvLine4, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvName3, @NonNull TextView tvName4,
      @NonNull PpButton tvNotMe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inputBirthday = inputBirthday;
    this.layoutBirthDay = layoutBirthDay;
    this.textViewNext = textViewNext;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvLine3 = tvLine3;
    this.tvLine4 = tvLine4;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvNotMe = tvNotMe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
