/*
 * Inflates or wraps qt_airtime_home_amount_layout and exposes its views as fields. inflate hands
 * the detached root to bind, which requires four children and throws a NullPointerException naming
 * the first absent id. The constructor then makes a fifth, optional lookup for tv_airtime_balance.
 * That field is filled however the binding is built, but it may be null.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;
import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.adsdk.widgets.banner.BannerAdView;

/**
 * Binding of qt_airtime_home_amount_layout: the agreement text, the amount grid, the amount input
 * and the banner slot, inside a vertical LinearLayout.
 */
public final class QtAirtimeHomeAmountLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView airtimeAgreeTx;

  @NonNull
  public final RecyclerView atuaPickAmountRcv;

  @NonNull
  public final PpAmountEditText inputAmount;

  @NonNull
  public final BannerAdView savAirtimePockerBanner;

  /**
   * Nullable: filled by findViewById in the constructor, not by bind. A layout without
   * tv_airtime_balance still binds, and this field stays null, so check it before use.
   */
  @Nullable
  public final TextView tvAirtimeBalance;

  public QtAirtimeHomeAmountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView airtimeAgreeTx, @NonNull RecyclerView atuaPickAmountRcv,
      @NonNull PpAmountEditText inputAmount, @NonNull BannerAdView savAirtimePockerBanner) {
    this.rootView = rootView;
    this.airtimeAgreeTx = airtimeAgreeTx;
    this.atuaPickAmountRcv = atuaPickAmountRcv;
    this.inputAmount = inputAmount;
    this.savAirtimePockerBanner = savAirtimePockerBanner;
    // Runs the lookup on the root itself, so it also happens when the constructor is called
    // directly rather than through bind.
    this.tvAirtimeBalance = rootView.findViewById(R.id.tv_airtime_balance);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtAirtimeHomeAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtAirtimeHomeAmountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_airtime_home_amount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtAirtimeHomeAmountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only the four required ids are checked here; each break leaves id set to the one not found.
    missingId: {
      id = R.id.airtime_agree_tx;
      TextView airtimeAgreeTx = ViewBindings.findChildViewById(rootView, id);
      if (airtimeAgreeTx == null) {
        break missingId;
      }

      id = R.id.atuaPickAmountRcv;
      RecyclerView atuaPickAmountRcv = ViewBindings.findChildViewById(rootView, id);
      if (atuaPickAmountRcv == null) {
        break missingId;
      }

      id = R.id.inputAmount;
      PpAmountEditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.savAirtimePockerBanner;
      BannerAdView savAirtimePockerBanner = ViewBindings.findChildViewById(rootView, id);
      if (savAirtimePockerBanner == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for another root type; after the cast,
      // the constructor runs the optional balance lookup.
      return new QtAirtimeHomeAmountLayoutBinding((LinearLayout) rootView, airtimeAgreeTx,
          atuaPickAmountRcv, inputAmount, savAirtimePockerBanner);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
