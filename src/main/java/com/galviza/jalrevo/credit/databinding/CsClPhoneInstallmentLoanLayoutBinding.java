/*
 * Holds references to one layout's views, so callers can reach them as typed final fields instead
 * of searching the hierarchy again. Every view arrives through the public constructor, which only
 * stores each argument in the field of the same name. Nothing here inflates a layout or looks up
 * an ID, so the caller must locate every view beforehand. The object keeps no other state, and
 * getRoot hands back the first constructor argument.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsTextView;

/**
 * Implements ViewBinding, whose one required method is getRoot. Every other member is a public
 * final reference that is fixed once the constructor returns.
 */
public final class CsClPhoneInstallmentLoanLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value getRoot returns. It is typed as plain View, so code
   * that needs a container API must cast it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final LinearLayout llBody;

  /**
   * ivIconFirst through ivIconEighth are eight ImageView fields told apart only by their ordinal
   * suffix. Each is set from the constructor parameter of the same name.
   */
  @NonNull
  public final ImageView ivIconFirst;

  @NonNull
  public final ImageView ivIconSecond;

  @NonNull
  public final ImageView ivIconThird;

  @NonNull
  public final ImageView ivIconFourth;

  @NonNull
  public final ImageView ivIconFifth;

  @NonNull
  public final ImageView ivIconSixth;

  @NonNull
  public final ImageView ivIconSeventh;

  @NonNull
  public final ImageView ivIconEighth;

  /**
   * Two ConstraintLayout fields come first, followed by six LinearLayout rows numbered First
   * through Sixth.
   */
  @NonNull
  public final ConstraintLayout clCardFirst;

  @NonNull
  public final ConstraintLayout clCardSecond;

  @NonNull
  public final LinearLayout llRowFirst;

  @NonNull
  public final LinearLayout llRowSecond;

  @NonNull
  public final LinearLayout llRowThird;

  @NonNull
  public final LinearLayout llRowFourth;

  @NonNull
  public final LinearLayout llRowFifth;

  @NonNull
  public final LinearLayout llRowSixth;

  @NonNull
  public final RelativeLayout rlFooter;

  /**
   * Seven amount fields, First through Seventh. The constructor takes them as seven consecutive
   * TextView parameters, so swapping two arguments still compiles but binds the wrong views.
   */
  @NonNull
  public final TextView tvAmountFirst;

  @NonNull
  public final TextView tvAmountSecond;

  @NonNull
  public final TextView tvAmountThird;

  @NonNull
  public final TextView tvAmountFourth;

  @NonNull
  public final TextView tvAmountFifth;

  @NonNull
  public final TextView tvAmountSixth;

  @NonNull
  public final TextView tvAmountSeventh;

  /**
   * The labels, and further down the buttons, are typed AppCompatTextView rather than TextView, so
   * a plain TextView passed in those positions will not compile.
   */
  @NonNull
  public final AppCompatTextView tvLabelFirst;

  @NonNull
  public final AppCompatTextView tvLabelSecond;

  @NonNull
  public final AppCompatTextView tvLabelThird;

  /**
   * Seven value fields match the seven amount fields in count. Nothing in this class links
   * tvValueN to tvAmountN beyond the shared suffix.
   */
  @NonNull
  public final TextView tvValueFirst;

  @NonNull
  public final TextView tvValueSecond;

  @NonNull
  public final TextView tvValueThird;

  @NonNull
  public final TextView tvValueFourth;

  @NonNull
  public final TextView tvValueFifth;

  @NonNull
  public final TextView tvValueSixth;

  @NonNull
  public final TextView tvValueSeventh;

  @NonNull
  public final AppCompatTextView tvButtonFirst;

  @NonNull
  public final AppCompatTextView tvButtonSecond;

  @NonNull
  public final AppCompatTextView tvButtonThird;

  /**
   * This is the only field whose type comes from the Iconics library rather than the platform or
   * AndroidX widgets.
   */
  @NonNull
  public final IconicsTextView iconicsTvArrow;

  @NonNull
  public final TextView tvNoteFirst;

  @NonNull
  public final TextView tvNoteSecond;

  @NonNull
  public final TextView tvNoteThird;

  @NonNull
  public final TextView tvHintFirst;

  @NonNull
  public final TextView tvHintSecond;

  @NonNull
  public final TextView tvHintThird;

  @NonNull
  public final TextView tvHintFourth;

  /**
   * Declared as plain View, so a view of any type can be passed for dividerLine.
   */
  @NonNull
  public final View dividerLine;

  public CsClPhoneInstallmentLoanLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout llTopContainer, @NonNull TextView tvTitle,
      @NonNull TextView tvSubtitle, @NonNull LinearLayout llBody, @NonNull ImageView ivIconFirst,
      @NonNull ImageView ivIconSecond, @NonNull ImageView ivIconThird,
      @NonNull ImageView ivIconFourth, @NonNull ImageView ivIconFifth,
      @NonNull ImageView ivIconSixth, @NonNull ImageView ivIconSeventh,
      @NonNull ImageView ivIconEighth, @NonNull ConstraintLayout clCardFirst,
      @NonNull ConstraintLayout clCardSecond, @NonNull LinearLayout llRowFirst,
      @NonNull LinearLayout llRowSecond, @NonNull LinearLayout llRowThird,
      @NonNull LinearLayout llRowFourth, @NonNull LinearLayout llRowFifth,
      @NonNull LinearLayout llRowSixth, @NonNull RelativeLayout rlFooter,
      @NonNull TextView tvAmountFirst, @NonNull TextView tvAmountSecond,
      @NonNull TextView tvAmountThird, @NonNull TextView tvAmountFourth,
      @NonNull TextView tvAmountFifth, @NonNull TextView tvAmountSixth,
      @NonNull TextView tvAmountSeventh, @NonNull AppCompatTextView tvLabelFirst,
      @NonNull AppCompatTextView tvLabelSecond, @NonNull AppCompatTextView tvLabelThird,
      @NonNull TextView tvValueFirst, @NonNull TextView tvValueSecond,
      @NonNull TextView tvValueThird, @NonNull TextView tvValueFourth,
      @NonNull TextView tvValueFifth, @NonNull TextView tvValueSixth,
      @NonNull TextView tvValueSeventh, @NonNull AppCompatTextView tvButtonFirst,
      @NonNull AppCompatTextView tvButtonSecond, @NonNull AppCompatTextView tvButtonThird,
      @NonNull IconicsTextView iconicsTvArrow, @NonNull TextView tvNoteFirst,
      @NonNull TextView tvNoteSecond, @NonNull TextView tvNoteThird, @NonNull TextView tvHintFirst,
      @NonNull TextView tvHintSecond, @NonNull TextView tvHintThird, @NonNull TextView tvHintFourth,
      @NonNull View dividerLine) {
    this.rootView = rootView;
    this.llTopContainer = llTopContainer;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.llBody = llBody;
    this.ivIconFirst = ivIconFirst;
    this.ivIconSecond = ivIconSecond;
    this.ivIconThird = ivIconThird;
    this.ivIconFourth = ivIconFourth;
    this.ivIconFifth = ivIconFifth;
    this.ivIconSixth = ivIconSixth;
    this.ivIconSeventh = ivIconSeventh;
    this.ivIconEighth = ivIconEighth;
    this.clCardFirst = clCardFirst;
    this.clCardSecond = clCardSecond;
    this.llRowFirst = llRowFirst;
    this.llRowSecond = llRowSecond;
    this.llRowThird = llRowThird;
    this.llRowFourth = llRowFourth;
    this.llRowFifth = llRowFifth;
    this.llRowSixth = llRowSixth;
    this.rlFooter = rlFooter;
    this.tvAmountFirst = tvAmountFirst;
    this.tvAmountSecond = tvAmountSecond;
    this.tvAmountThird = tvAmountThird;
    this.tvAmountFourth = tvAmountFourth;
    this.tvAmountFifth = tvAmountFifth;
    this.tvAmountSixth = tvAmountSixth;
    this.tvAmountSeventh = tvAmountSeventh;
    this.tvLabelFirst = tvLabelFirst;
    this.tvLabelSecond = tvLabelSecond;
    this.tvLabelThird = tvLabelThird;
    this.tvValueFirst = tvValueFirst;
    this.tvValueSecond = tvValueSecond;
    this.tvValueThird = tvValueThird;
    this.tvValueFourth = tvValueFourth;
    this.tvValueFifth = tvValueFifth;
    this.tvValueSixth = tvValueSixth;
    this.tvValueSeventh = tvValueSeventh;
    this.tvButtonFirst = tvButtonFirst;
    this.tvButtonSecond = tvButtonSecond;
    this.tvButtonThird = tvButtonThird;
    this.iconicsTvArrow = iconicsTvArrow;
    this.tvNoteFirst = tvNoteFirst;
    this.tvNoteSecond = tvNoteSecond;
    this.tvNoteThird = tvNoteThird;
    this.tvHintFirst = tvHintFirst;
    this.tvHintSecond = tvHintSecond;
    this.tvHintThird = tvHintThird;
    this.tvHintFourth = tvHintFourth;
    this.dividerLine = dividerLine;
  }

  /**
   * Returns the rootView given to the constructor, with the same declared type View as the field.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
