package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;

/**
 * Holds the views of one layout. getRoot returns the outer LinearLayout.
 */
public final class AcActivitySignUpSuccessBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final PpButton actionButton;

  public final LinearLayout contentLayout;

  public final AppCompatImageView fifthImage;

  public final ConstraintLayout firstConstraintLayout;

  public final AppCompatImageView firstImage;

  public final AppCompatImageView fourthImage;

  public final IconicsTextView iconicTextView;

  public final RecyclerView recyclerView;

  public final AppCompatImageView seventhImage;

  public final ConstraintLayout secondConstraintLayout;

  public final AppCompatImageView secondImage;

  public final AppCompatImageView sixthImage;

  public final TextView textView;

  public final AppCompatImageView thirdImage;

  /**
   * The seven AppCompatImageView arguments are passed first to seventh in a row. A swap between
   * any two still compiles but shows the wrong image.
   */
  public AcActivitySignUpSuccessBinding(LinearLayout rootView,
      LinearLayout contentLayout, IconicsTextView iconicTextView,
      AppCompatImageView firstImage, AppCompatImageView secondImage,
      AppCompatImageView thirdImage, AppCompatImageView fourthImage,
      AppCompatImageView fifthImage, AppCompatImageView sixthImage,
      AppCompatImageView seventhImage, ConstraintLayout firstConstraintLayout,
      ConstraintLayout secondConstraintLayout, RecyclerView recyclerView,
      TextView textView, PpButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.fifthImage = fifthImage;
    this.firstConstraintLayout = firstConstraintLayout;
    this.firstImage = firstImage;
    this.fourthImage = fourthImage;
    this.iconicTextView = iconicTextView;
    this.recyclerView = recyclerView;
    this.seventhImage = seventhImage;
    this.secondConstraintLayout = secondConstraintLayout;
    this.secondImage = secondImage;
    this.sixthImage = sixthImage;
    this.textView = textView;
    this.thirdImage = thirdImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
