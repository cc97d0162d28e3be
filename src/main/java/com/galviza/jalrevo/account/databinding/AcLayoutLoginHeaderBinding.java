package com.galviza.jalrevo.account.databinding;

import app.account.res.ResourceIds;
import com.galviza.jalrevo.account.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * bind requires the root to be a ConstraintLayout holding all four children.
 */
public final class AcLayoutLoginHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final IconicsImageView backIcon;

  @NonNull
  public final IconicsImageView contactUsIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvRight;

  /** The header's close icon, where the layout has one (null otherwise). */
  @Nullable
  public final View closeIv;

  public AcLayoutLoginHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconicsImageView backIcon, @NonNull IconicsImageView contactUsIcon,
      @NonNull TextView titleText, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.contactUsIcon = contactUsIcon;
    this.titleText = titleText;
    this.tvRight = tvRight;
    this.closeIv = rootView.findViewById(R.id.closeIv);
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order back icon, contact-us icon, title, right text. The first one missing
   * is the one reported.
   */
  @NonNull
  public static AcLayoutLoginHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = ResourceIds.ivBack;
      IconicsImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = ResourceIds.ivContactUs;
      IconicsImageView contactUsIcon = ViewBindings.findChildViewById(rootView, id);
      if (contactUsIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds.
      return new AcLayoutLoginHeaderBinding((ConstraintLayout) rootView, backIcon, contactUsIcon,
          titleText, tvRight);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
