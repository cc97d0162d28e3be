/*
 * Binds a guardian authorization confirm layout. inflate builds
 * ac_fragment_add_guardian_authorization_confirm, adds it to the parent when asked, and calls
 * bind, which finds nine required children by id and passes them, with the root, to the
 * constructor. getRoot returns the root LinearLayout. Only the three-argument inflate exists, so a
 * caller without a parent passes null and false.
 */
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

  public final PpButton btnAuthorize;

  public final IconicsCheckBox checkAgreement;

  public final FrameLayout layoutMinorCard;

  public final RecyclerView recyclerKeyValue;

  public final TextView tvMsg;

  public final TextView tvTitle;

  public final PpTitleBar titleBar;

  public final TextView tvAgreement;

  public final ViewStub bottomViewStub;

  /**
   * bottomViewStub is the second argument, ahead of the button. The three TextView arguments run
   * first to third and can be swapped without a compile error.
   */
  public AcFragmentAddGuardianAuthorizationConfirmBinding(LinearLayout rootView,
      ViewStub bottomViewStub, PpButton btnAuthorize, IconicsCheckBox checkAgreement,
      FrameLayout layoutMinorCard, RecyclerView recyclerKeyValue,
      PpTitleBar titleBar, TextView tvAgreement,
      TextView tvMsg, TextView tvTitle) {
    this.rootView = rootView;
    this.btnAuthorize = btnAuthorize;
    this.checkAgreement = checkAgreement;
    this.layoutMinorCard = layoutMinorCard;
    this.recyclerKeyValue = recyclerKeyValue;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.bottomViewStub = bottomViewStub;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentAddGuardianAuthorizationConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned root is the layout itself, then adds it
    // manually. A true flag needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.ac_fragment_add_guardian_authorization_confirm, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentAddGuardianAuthorizationConfirmBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so a break leaves the failing id for the message.
    int id;
    // Lookups run in the same order as the constructor parameters, alphabetical by id, and the
    // first null jumps past the constructor call. If tvMsg were missing, seven views are found
    // first, id is the tvMsg id, and tvTitle is never searched.
    missingId: {
      // bottomViewStub is required, so the stub must still be in the hierarchy under this id when
      // bind runs.
      id = R.id.bottomViewStub;
      ViewStub bottomViewStub = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewStub == null) {
        break missingId;
      }

      id = R.id.btnAuthorize;
      PpButton btnAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorize == null) {
        break missingId;
      }

      // checkAgreement is typed IconicsCheckBox, so a view of another type with this id fails at
      // the assignment.
      id = R.id.checkAgreement;
      IconicsCheckBox checkAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreement == null) {
        break missingId;
      }

      id = R.id.layoutMinorCard;
      FrameLayout layoutMinorCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinorCard == null) {
        break missingId;
      }

      id = R.id.recyclerKeyValue;
      RecyclerView recyclerKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (recyclerKeyValue == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new AcFragmentAddGuardianAuthorizationConfirmBinding((LinearLayout) rootView,
          bottomViewStub, btnAuthorize, checkAgreement, layoutMinorCard, recyclerKeyValue,
          titleBar, tvAgreement, tvMsg, tvTitle);
    }
    // The message carries the resource name of the first missing id, and bind throws instead of
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
