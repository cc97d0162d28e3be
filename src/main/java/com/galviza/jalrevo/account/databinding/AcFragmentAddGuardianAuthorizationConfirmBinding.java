package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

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
}
