package com.galviza.jalrevo.jara_packet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.jara_packet.R;

public final class JpLayoutCsHomepageInviteListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView jpMyCashRv;

  @NonNull
  public final View jpIvExpand;

  @NonNull
  public final TextView tvInvitees;

  @NonNull
  public final ImageView ivNoInvitees;

  @NonNull
  public final TextView tvNoInvitees;

  @NonNull
  public final View expandView;

  public JpLayoutCsHomepageInviteListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView jpMyCashRv, @NonNull View jpIvExpand, @NonNull TextView tvInvitees, @NonNull ImageView ivNoInvitees, @NonNull TextView tvNoInvitees) {
    this.rootView = rootView;
    this.jpMyCashRv = jpMyCashRv;
    this.jpIvExpand = jpIvExpand;
    this.tvInvitees = tvInvitees;
    this.ivNoInvitees = ivNoInvitees;
    this.tvNoInvitees = tvNoInvitees;
    this.expandView = jpIvExpand;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static JpLayoutCsHomepageInviteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jp_my_cash_rv;
      RecyclerView jpMyCashRv = ViewBindings.findChildViewById(rootView, id);
      if (jpMyCashRv == null) {
        break missingId;
      }

      id = R.id.jp_iv_expand;
      View jpIvExpand = ViewBindings.findChildViewById(rootView, id);
      if (jpIvExpand == null) {
        break missingId;
      }

      id = R.id.tv_invitees;
      TextView tvInvitees = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitees == null) {
        break missingId;
      }

      id = R.id.iv_no_invitees;
      ImageView ivNoInvitees = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInvitees == null) {
        break missingId;
      }

      id = R.id.tv_no_invitees;
      TextView tvNoInvitees = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInvitees == null) {
        break missingId;
      }

      return new JpLayoutCsHomepageInviteListBinding((LinearLayout) rootView, jpMyCashRv, jpIvExpand, tvInvitees, ivNoInvitees, tvNoInvitees);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
