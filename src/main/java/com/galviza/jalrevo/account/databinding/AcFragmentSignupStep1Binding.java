/*
 * Gives typed access to the ac_fragment_signup_step1 layout: a LinearLayout root with seven
 * ViewStub placeholders, a few image and layout views, a PpButton and a nested header binding.
 * inflate builds the layout, attaches it only on request and passes the root to bind. bind looks
 * up fourteen children by ID in a set order and hands the header view to
 * AcLayoutLoginHeaderBinding.bind, which checks the header's own children. The first missing view,
 * at either level, ends binding with a NullPointerException naming it.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.button.PpButton;

/**
 * titleBar is a nested binding, not a View. Its root sits inside this layout.
 */
public final class AcFragmentSignupStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * An AppCompatImageView, while logoImage is a plain ImageView; bind's assignments enforce each
   * type.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AcLayoutLoginHeaderBinding titleBar;

  @NonNull
  public final PpButton textViewSignUp;

  /**
   * Each stub field keeps the ViewStub object; after ViewStub.inflate the stub is removed from the
   * hierarchy and the field does not point at what replaced it.
   */
  @NonNull
  public final ViewStub stubBanner;

  @NonNull
  public final ViewStub stubBottom;

  @NonNull
  public final ViewStub stubExtra;

  @NonNull
  public final ViewStub stubFooter;

  @NonNull
  public final ViewStub stubForm;

  @NonNull
  public final ViewStub stubLast;

  @NonNull
  public final ViewStub stubMiddle;

  @NonNull
  public final ViewStub stubTop;

  public AcFragmentSignupStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ViewStub stubBanner, @NonNull ViewStub stubBottom,
      @NonNull FrameLayout frameLayout, @NonNull ViewStub stubExtra,
      @NonNull ImageView logoImage, @NonNull AppCompatImageView iconImage,
      @NonNull ViewStub stubFooter, @NonNull ViewStub stubForm,
      @NonNull LinearLayout contentLayout, @NonNull PpButton textViewSignUp,
      @NonNull AcLayoutLoginHeaderBinding titleBar, @NonNull ViewStub stubLast,
      @NonNull ViewStub stubMiddle, @NonNull ViewStub stubTop) {
    // Parameters follow bind's lookup order, not field order, and seven of them are ViewStub, so
    // swapping two stubs compiles but binds the wrong placeholder.
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.logoImage = logoImage;
    this.titleBar = titleBar;
    this.textViewSignUp = textViewSignUp;
    this.stubBanner = stubBanner;
    this.stubBottom = stubBottom;
    this.stubExtra = stubExtra;
    this.stubFooter = stubFooter;
    this.stubForm = stubForm;
    this.stubLast = stubLast;
    this.stubMiddle = stubMiddle;
    this.stubTop = stubTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentSignupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching, when asked, happens
    // on the next line.
    View root = inflater.inflate(R.layout.ac_fragment_signup_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentSignupStep1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Snake_case IDs such as stub_banner map to camelCase fields such as stubBanner, so search
      // the layout by the ID.
      id = R.id.stub_banner;
      ViewStub stubBanner = ViewBindings.findChildViewById(rootView, id);
      if (stubBanner == null) {
        break missingId;
      }

      id = R.id.stub_bottom;
      ViewStub stubBottom = ViewBindings.findChildViewById(rootView, id);
      if (stubBottom == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.stub_extra;
      ViewStub stubExtra = ViewBindings.findChildViewById(rootView, id);
      if (stubExtra == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.stub_footer;
      ViewStub stubFooter = ViewBindings.findChildViewById(rootView, id);
      if (stubFooter == null) {
        break missingId;
      }

      id = R.id.stub_form;
      ViewStub stubForm = ViewBindings.findChildViewById(rootView, id);
      if (stubForm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textViewSignUp;
      PpButton textViewSignUp = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignUp == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Found as a plain View because the nested bind decides its type;
      // AcLayoutLoginHeaderBinding.bind casts it to ConstraintLayout.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // A header lacking its back icon, contact-us icon, title or right text makes this call throw
      // with that child's ID, so stub_last, stub_middle and stub_top are never looked up. The
      // nested binding also looks up closeIv, which may be null.
      AcLayoutLoginHeaderBinding titleBar = AcLayoutLoginHeaderBinding.bind(titleBarView);

      id = R.id.stub_last;
      ViewStub stubLast = ViewBindings.findChildViewById(rootView, id);
      if (stubLast == null) {
        break missingId;
      }

      id = R.id.stub_middle;
      ViewStub stubMiddle = ViewBindings.findChildViewById(rootView, id);
      if (stubMiddle == null) {
        break missingId;
      }

      id = R.id.stub_top;
      ViewStub stubTop = ViewBindings.findChildViewById(rootView, id);
      if (stubTop == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the layout's top view is a
      // LinearLayout.
      return new AcFragmentSignupStep1Binding((LinearLayout) rootView, stubBanner, stubBottom,
          frameLayout, stubExtra, logoImage, iconImage, stubFooter, stubForm, contentLayout,
          textViewSignUp, titleBar, stubLast, stubMiddle, stubTop);
    }
    // id holds the last ID tried; for a missing stub_form, for example, the message ends with
    // package:id/stub_form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
