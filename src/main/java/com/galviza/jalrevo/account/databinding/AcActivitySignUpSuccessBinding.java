package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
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

  @NonNull
  public static AcActivitySignUpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivitySignUpSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_activity_sign_up_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivitySignUpSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iconic_text_view;
      IconicsTextView iconicTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconicTextView == null) {
        break missingId;
      }

      id = R.id.first_image;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.fourth_image;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.sixth_image;
      AppCompatImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = R.id.seventh_image;
      AppCompatImageView seventhImage = ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = R.id.first_constraint_layout;
      ConstraintLayout firstConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstConstraintLayout == null) {
        break missingId;
      }

      id = R.id.second_constraint_layout;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.action_button;
      PpButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new AcActivitySignUpSuccessBinding((LinearLayout) rootView, contentLayout, iconicTextView, firstImage, secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, firstConstraintLayout, secondConstraintLayout, recyclerView, textView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
