/*
 * View binding for a result screen rooted at a RelativeLayout. It holds a status icon, a header
 * model, title, amount, date and message texts, a details container, a divider, a ViewStub and two
 * ad views. inflate builds the layout, and bind looks up twelve ids in order. The first absent id
 * stops binding with a NullPointerException naming it.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.core.viewmodel.FailResultPageAdView;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;
import com.galviza.jalrevo.teller.R;

public final class QtActivityBillTransactionResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SingleAdView adView;

  /**
   * Separate from adView; each ad view has its own id and its own type.
   */
  @NonNull
  public final FailResultPageAdView failAdView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TransactionResultHeaderModel headerModel;

  @NonNull
  public final View dividerView;

  /**
   * A ViewStub found at bind time. Once it inflates, it leaves the view tree, but this field still
   * points at the stub.
   */
  @NonNull
  public final ViewStub stubView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes thirteen views, root first. Four TextViews come last in a row, so their order must match
   * the call in bind.
   */
  public QtActivityBillTransactionResultBinding(@NonNull RelativeLayout rootView,
      @NonNull SingleAdView adView, @NonNull FailResultPageAdView failAdView,
      @NonNull ImageView statusIcon, @NonNull LinearLayout detailsContainer,
      @NonNull TransactionResultHeaderModel headerModel, @NonNull View dividerView,
      @NonNull ViewStub stubView, @NonNull PpTitleBar titleBar, @NonNull TextView amountText,
      @NonNull TextView dateText, @NonNull TextView messageText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adView = adView;
    this.failAdView = failAdView;
    this.statusIcon = statusIcon;
    this.detailsContainer = detailsContainer;
    this.headerModel = headerModel;
    this.dividerView = dividerView;
    this.stubView = stubView;
    this.titleBar = titleBar;
    this.amountText = amountText;
    this.dateText = dateText;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtActivityBillTransactionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, then adds the root to parent when attachToParent is true; that case needs
   * a non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static QtActivityBillTransactionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_activity_bill_transaction_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtActivityBillTransactionResultBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error below names the first id not found.
    int id;
    missingId: {
      // adView is checked first, so it is the one reported when it is absent, even if later ids
      // are also absent.
      id = R.id.adView;
      SingleAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.failAdView;
      FailResultPageAdView failAdView = ViewBindings.findChildViewById(rootView, id);
      if (failAdView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.detailsContainer;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.headerModel;
      TransactionResultHeaderModel headerModel = ViewBindings.findChildViewById(rootView, id);
      if (headerModel == null) {
        break missingId;
      }

      // Typed plain View, so any widget under dividerView is accepted.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // This lookup expects the stub itself, and a ViewStub leaves the tree once it inflates.
      id = R.id.stubView;
      ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // amountText, dateText, messageText and titleText are checked in this order, after the title
      // bar.
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all twelve lookups succeed; any other root type
      // throws ClassCastException here.
      return new QtActivityBillTransactionResultBinding((RelativeLayout) rootView, adView,
          failAdView, statusIcon, detailsContainer, headerModel, dividerView, stubView, titleBar,
          amountText, dateText, messageText, titleText);
    }
    // For example, with only stubView absent, id still holds R.id.stubView after the break, and
    // the message ends with id/stubView.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
