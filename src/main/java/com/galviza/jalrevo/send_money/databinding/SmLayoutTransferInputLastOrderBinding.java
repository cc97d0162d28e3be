/*
 * Binds a small layout that holds an image and a text view. bind looks up iv_last_order and then
 * tv_last_order under rootView, and throws a NullPointerException naming the first id that is
 * missing. Otherwise it wraps the root LinearLayout and both views in a new binding.
 */
package com.galviza.jalrevo.send_money.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources8.ViewIds;

public final class SmLayoutTransferInputLastOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLastOrder;

  @NonNull
  public final TextView tvLastOrder;

  public SmLayoutTransferInputLastOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLastOrder, @NonNull TextView tvLastOrder) {
    this.rootView = rootView;
    this.ivLastOrder = ivLastOrder;
    this.tvLastOrder = tvLastOrder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmLayoutTransferInputLastOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_last_order is missing, tv_last_order is never looked up and the message names
      // iv_last_order.
      id = ViewIds.iv_last_order;
      ImageView ivLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivLastOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_last_order;
      TextView tvLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOrder == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new SmLayoutTransferInputLastOrderBinding((LinearLayout) rootView, ivLastOrder,
          tvLastOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
