package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;
import com.mikepenz.iconics.view.IconicsImageView;

public final class SmKkViewQrBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout flKkQrCard;

  @NonNull
  public final FrameLayout flKkQrContainer;

  @NonNull
  public final FrameLayout flKkQrMask;

  @NonNull
  public final ImageView ivKkQrCode;

  @NonNull
  public final IconicsImageView ivKkQrMaskIcon;

  @NonNull
  public final LinearLayout layoutKkQrOffer;

  @NonNull
  public final LinearLayout llKkQrBadges;

  @NonNull
  public final LinearLayout llKkQrPromotion;

  @NonNull
  public final ProgressBar pbKkQrLoading;

  @NonNull
  public final ViewStub stubKkQrFrozen;

  @NonNull
  public final TextView tvKkQrDesc;

  @NonNull
  public final TextView tvKkQrHint;

  @NonNull
  public final TextView tvKkQrMaskSubtitle;

  @NonNull
  public final TextView tvKkQrPromotion;

  @NonNull
  public final TextView tvKkQrSubHint;

  @NonNull
  public final TextView tvKkQrTitle;

  @NonNull
  public final ViewStub vsKkQrFrozenCard;

  public SmKkViewQrBinding(@NonNull View rootView, @NonNull FrameLayout flKkQrCard,
      @NonNull FrameLayout flKkQrContainer, @NonNull FrameLayout flKkQrMask,
      @NonNull ImageView ivKkQrCode, @NonNull IconicsImageView ivKkQrMaskIcon,
      @NonNull LinearLayout layoutKkQrOffer, @NonNull LinearLayout llKkQrBadges,
      @NonNull LinearLayout llKkQrPromotion, @NonNull ProgressBar pbKkQrLoading,
      @NonNull ViewStub stubKkQrFrozen, @NonNull TextView tvKkQrDesc, @NonNull TextView tvKkQrHint,
      @NonNull TextView tvKkQrMaskSubtitle, @NonNull TextView tvKkQrPromotion,
      @NonNull TextView tvKkQrSubHint, @NonNull TextView tvKkQrTitle,
      @NonNull ViewStub vsKkQrFrozenCard) {
    this.rootView = rootView;
    this.flKkQrCard = flKkQrCard;
    this.flKkQrContainer = flKkQrContainer;
    this.flKkQrMask = flKkQrMask;
    this.ivKkQrCode = ivKkQrCode;
    this.ivKkQrMaskIcon = ivKkQrMaskIcon;
    this.layoutKkQrOffer = layoutKkQrOffer;
    this.llKkQrBadges = llKkQrBadges;
    this.llKkQrPromotion = llKkQrPromotion;
    this.pbKkQrLoading = pbKkQrLoading;
    this.stubKkQrFrozen = stubKkQrFrozen;
    this.tvKkQrDesc = tvKkQrDesc;
    this.tvKkQrHint = tvKkQrHint;
    this.tvKkQrMaskSubtitle = tvKkQrMaskSubtitle;
    this.tvKkQrPromotion = tvKkQrPromotion;
    this.tvKkQrSubHint = tvKkQrSubHint;
    this.tvKkQrTitle = tvKkQrTitle;
    this.vsKkQrFrozenCard = vsKkQrFrozenCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmKkViewQrBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sm_kk_view_qr, parent);
    return bind(parent);
  }

  @NonNull
  public static SmKkViewQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flKkQrCard;
      FrameLayout flKkQrCard = ViewBindings.findChildViewById(rootView, id);
      if (flKkQrCard == null) {
        break missingId;
      }

      id = R.id.flKkQrContainer;
      FrameLayout flKkQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (flKkQrContainer == null) {
        break missingId;
      }

      id = R.id.flKkQrMask;
      FrameLayout flKkQrMask = ViewBindings.findChildViewById(rootView, id);
      if (flKkQrMask == null) {
        break missingId;
      }

      id = R.id.ivKkQrCode;
      ImageView ivKkQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivKkQrCode == null) {
        break missingId;
      }

      id = R.id.ivKkQrMaskIcon;
      IconicsImageView ivKkQrMaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKkQrMaskIcon == null) {
        break missingId;
      }

      id = R.id.layout_kk_qr_offer;
      LinearLayout layoutKkQrOffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutKkQrOffer == null) {
        break missingId;
      }

      id = R.id.llKkQrBadges;
      LinearLayout llKkQrBadges = ViewBindings.findChildViewById(rootView, id);
      if (llKkQrBadges == null) {
        break missingId;
      }

      id = R.id.llKkQrPromotion;
      LinearLayout llKkQrPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llKkQrPromotion == null) {
        break missingId;
      }

      id = R.id.pbKkQrLoading;
      ProgressBar pbKkQrLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbKkQrLoading == null) {
        break missingId;
      }

      id = R.id.stubKkQrFrozen;
      ViewStub stubKkQrFrozen = ViewBindings.findChildViewById(rootView, id);
      if (stubKkQrFrozen == null) {
        break missingId;
      }

      id = R.id.tvKkQrDesc;
      TextView tvKkQrDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKkQrDesc == null) {
        break missingId;
      }

      id = R.id.tvKkQrHint;
      TextView tvKkQrHint = ViewBindings.findChildViewById(rootView, id);
      if (tvKkQrHint == null) {
        break missingId;
      }

      id = R.id.tvKkQrMaskSubtitle;
      TextView tvKkQrMaskSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKkQrMaskSubtitle == null) {
        break missingId;
      }

      id = R.id.tvKkQrPromotion;
      TextView tvKkQrPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvKkQrPromotion == null) {
        break missingId;
      }

      id = R.id.tvKkQrSubHint;
      TextView tvKkQrSubHint = ViewBindings.findChildViewById(rootView, id);
      if (tvKkQrSubHint == null) {
        break missingId;
      }

      id = R.id.tvKkQrTitle;
      TextView tvKkQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvKkQrTitle == null) {
        break missingId;
      }

      id = R.id.vs_kk_qr_frozen_card;
      ViewStub vsKkQrFrozenCard = ViewBindings.findChildViewById(rootView, id);
      if (vsKkQrFrozenCard == null) {
        break missingId;
      }

      return new SmKkViewQrBinding(rootView,
          flKkQrCard, flKkQrContainer, flKkQrMask, ivKkQrCode, ivKkQrMaskIcon, layoutKkQrOffer,
          llKkQrBadges, llKkQrPromotion, pbKkQrLoading, stubKkQrFrozen, tvKkQrDesc, tvKkQrHint,
          tvKkQrMaskSubtitle, tvKkQrPromotion, tvKkQrSubHint, tvKkQrTitle, vsKkQrFrozenCard);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
