/*
 * Gives typed access to a layout whose root is a PhoneInstallmentLoanWaitPayView. The views are
 * supplied ready-made to the public constructor and stored unchanged in final fields of the same
 * names. No lookup or inflation happens here, and getRoot exposes the stored root.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.credit.view.InnerRecyclerView;
import com.galviza.jalrevo.credit.view.PhoneInstallmentLoanWaitPayView;

public final class CsClPhoneInstallmentLoanWaitPayLayoutBinding implements ViewBinding {
  /**
   * Keeps the root's concrete type. getRoot widens it to View, so callers that need the specific
   * type should read this field instead.
   */
  @NonNull
  public final PhoneInstallmentLoanWaitPayView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ImageView ivIconFirst;

  @NonNull
  public final ImageView ivIconSecond;

  /**
   * Typed as InnerRecyclerView, so callers get that class's members without a cast.
   */
  @NonNull
  public final InnerRecyclerView rvInner;

  /**
   * tvFirst through tvNinth are nine TextView fields distinguished only by ordinal. The
   * constructor takes them as nine consecutive TextView parameters, where a swapped pair would
   * still compile.
   */
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @NonNull
  public final TextView tvFifth;

  @NonNull
  public final TextView tvSixth;

  @NonNull
  public final TextView tvSeventh;

  @NonNull
  public final TextView tvEighth;

  @NonNull
  public final TextView tvNinth;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  public CsClPhoneInstallmentLoanWaitPayLayoutBinding(
      @NonNull PhoneInstallmentLoanWaitPayView rootView, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clBody,
      @NonNull ImageView ivIconFirst, @NonNull ImageView ivIconSecond,
      @NonNull InnerRecyclerView rvInner, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
      @NonNull TextView tvThird, @NonNull TextView tvFourth, @NonNull TextView tvFifth,
      @NonNull TextView tvSixth, @NonNull TextView tvSeventh, @NonNull TextView tvEighth,
      @NonNull TextView tvNinth, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.clHeader = clHeader;
    this.clBody = clBody;
    this.ivIconFirst = ivIconFirst;
    this.ivIconSecond = ivIconSecond;
    this.rvInner = rvInner;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
    this.tvFifth = tvFifth;
    this.tvSixth = tvSixth;
    this.tvSeventh = tvSeventh;
    this.tvEighth = tvEighth;
    this.tvNinth = tvNinth;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
