package com.galviza.jalrevo.jara_packet.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.jara_packet.R;

/**
 * Binding for the reward progress card of the refer-and-earn home page (inflated from its
 * rewardProgressStub): the bar, three target amounts and three invitee counts.
 */
public final class JpLayoutReferEarnProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTargetAmt1;

  @NonNull
  public final TextView tvTargetAmt2;

  @NonNull
  public final TextView tvTargetAmt3;

  @NonNull
  public final TextView tvUserCount1;

  @NonNull
  public final TextView tvUserCount2;

  @NonNull
  public final TextView tvUserCount3;

  private JpLayoutReferEarnProgressBinding(@NonNull View rootView, @NonNull ProgressBar progressBar, @NonNull TextView tvTargetAmt1, @NonNull TextView tvTargetAmt2, @NonNull TextView tvTargetAmt3, @NonNull TextView tvUserCount1, @NonNull TextView tvUserCount2, @NonNull TextView tvUserCount3) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvTargetAmt1 = tvTargetAmt1;
    this.tvTargetAmt2 = tvTargetAmt2;
    this.tvTargetAmt3 = tvTargetAmt3;
    this.tvUserCount1 = tvUserCount1;
    this.tvUserCount2 = tvUserCount2;
    this.tvUserCount3 = tvUserCount3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JpLayoutReferEarnProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTargetAmt1;
      TextView tvTargetAmt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAmt1 == null) {
        break missingId;
      }

      id = R.id.tvTargetAmt2;
      TextView tvTargetAmt2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAmt2 == null) {
        break missingId;
      }

      id = R.id.tvTargetAmt3;
      TextView tvTargetAmt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetAmt3 == null) {
        break missingId;
      }

      id = R.id.tvUserCount1;
      TextView tvUserCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount1 == null) {
        break missingId;
      }

      id = R.id.tvUserCount2;
      TextView tvUserCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount2 == null) {
        break missingId;
      }

      id = R.id.tvUserCount3;
      TextView tvUserCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount3 == null) {
        break missingId;
      }

      return new JpLayoutReferEarnProgressBinding(rootView, progressBar, tvTargetAmt1, tvTargetAmt2, tvTargetAmt3, tvUserCount1, tvUserCount2, tvUserCount3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
