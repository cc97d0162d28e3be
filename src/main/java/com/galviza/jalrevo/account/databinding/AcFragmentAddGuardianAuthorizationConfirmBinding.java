package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.mikepenz.iconics.view.IconicsCheckBox;
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentAddGuardianAuthorizationConfirmBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final PpButton actionButton;

  public final IconicsCheckBox checkBox;

  public final FrameLayout frameLayout;

  public final RecyclerView recyclerView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final PpTitleBar titleBar;

  public final TextView firstTextView;

  /**
   * This points at the stub itself. After inflate() the stub leaves the hierarchy and this
   * reference no longer stands for the inflated content.
   */
  public final ViewStub viewStub;

  /**
   * viewStub is the second argument, ahead of the button. The three TextView arguments run first
   * to third and can be swapped without a compile error.
   */
  public AcFragmentAddGuardianAuthorizationConfirmBinding(LinearLayout rootView,
      ViewStub viewStub, PpButton actionButton, IconicsCheckBox checkBox,
      FrameLayout frameLayout, RecyclerView recyclerView,
      PpTitleBar titleBar, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.checkBox = checkBox;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.titleBar = titleBar;
    this.firstTextView = firstTextView;
    this.viewStub = viewStub;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentAddGuardianAuthorizationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_add_guardian_authorization_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentAddGuardianAuthorizationConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewStub;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      id = R.id.action_button;
      PpButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.check_box;
      IconicsCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new AcFragmentAddGuardianAuthorizationConfirmBinding((LinearLayout) rootView, viewStub, actionButton, checkBox, frameLayout, recyclerView, titleBar, firstTextView, secondTextView, thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
