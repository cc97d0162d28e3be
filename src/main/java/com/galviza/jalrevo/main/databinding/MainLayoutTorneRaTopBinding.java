package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;

/**
 * Binding for the top card of the minor account detail screen (the detail binding's layoutTop).
 */
public final class MainLayoutTorneRaTopBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAccountNo;

  @NonNull
  public final TextView tvValidUntil;

  @NonNull
  public final View tvRecharge;

  @NonNull
  public final View ivArrow;

  private MainLayoutTorneRaTopBinding(@NonNull View rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvAccountNo, @NonNull TextView tvValidUntil, @NonNull View tvRecharge, @NonNull View ivArrow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvAccountNo = tvAccountNo;
    this.tvValidUntil = tvValidUntil;
    this.tvRecharge = tvRecharge;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the six children in order; the first missing one is named in the exception.
   */
  @NonNull
  public static MainLayoutTorneRaTopBinding bind(@NonNull View rootView) {
    int id = R.id.ivAvatar;
    missingId: {
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvAccountNo;
      TextView tvAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNo == null) {
        break missingId;
      }
      id = R.id.tvValidUntil;
      TextView tvValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (tvValidUntil == null) {
        break missingId;
      }
      id = R.id.tvRecharge;
      View tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }
      id = R.id.ivArrow;
      View ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }
      return new MainLayoutTorneRaTopBinding(rootView, ivAvatar, tvName, tvAccountNo, tvValidUntil, tvRecharge, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
