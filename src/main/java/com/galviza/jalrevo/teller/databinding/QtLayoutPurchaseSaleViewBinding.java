/*
 * Holds direct references to the fifteen child views of the purchase-and-sale layout and to its
 * ConstraintLayout root, so callers can reach them without repeated lookups. Control enters
 * through either inflate overload, which inflates the layout and hands the root to bind, or goes
 * straight to bind for a view that already exists. bind looks up every id in a fixed order and
 * builds an instance only when all of them are found. The first missing id stops the search and
 * becomes a NullPointerException that carries that id's resource name.
 */
package com.galviza.jalrevo.teller.databinding;

import app.resources2.LayoutRes;
import app.resources2.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.airtime.ui.view.GroupPurchaseAvatarLayout;

public final class QtLayoutPurchaseSaleViewBinding implements ViewBinding {
  /**
   * Private root that getRoot returns. bind fills it by casting the view it was given, so it is
   * always the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GroupPurchaseAvatarLayout avaterLl;

  @NonNull
  public final GroupPurchaseAvatarLayout avaterSecondLl;

  @NonNull
  public final ConstraintLayout firstCl;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPriceName;

  @NonNull
  public final TextView itemPriceValue;

  @NonNull
  public final TextView itemSecondName;

  @NonNull
  public final TextView itemSecondPriceName;

  @NonNull
  public final TextView itemSecondPriceValue;

  @NonNull
  public final IconicsImageView ivArrowRight;

  @NonNull
  public final ConstraintLayout secCl;

  @NonNull
  public final ConstraintLayout secPlaceholderCl;

  @NonNull
  public final ImageView secPlaceholderIv;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to build an instance. It stores the references as given and
   * does no checks of its own, relying on bind having already rejected nulls.
   */
  private QtLayoutPurchaseSaleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupPurchaseAvatarLayout avaterLl,
      @NonNull GroupPurchaseAvatarLayout avaterSecondLl, @NonNull ConstraintLayout firstCl,
      @NonNull TextView itemName, @NonNull TextView itemPriceName, @NonNull TextView itemPriceValue,
      @NonNull TextView itemSecondName, @NonNull TextView itemSecondPriceName,
      @NonNull TextView itemSecondPriceValue, @NonNull IconicsImageView ivArrowRight,
      @NonNull ConstraintLayout secCl, @NonNull ConstraintLayout secPlaceholderCl,
      @NonNull ImageView secPlaceholderIv, @NonNull FrameLayout secondContainer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avaterLl = avaterLl;
    this.avaterSecondLl = avaterSecondLl;
    this.firstCl = firstCl;
    this.itemName = itemName;
    this.itemPriceName = itemPriceName;
    this.itemPriceValue = itemPriceValue;
    this.itemSecondName = itemSecondName;
    this.itemSecondPriceName = itemSecondPriceName;
    this.itemSecondPriceValue = itemSecondPriceValue;
    this.ivArrowRight = ivArrowRight;
    this.secCl = secCl;
    this.secPlaceholderCl = secPlaceholderCl;
    this.secPlaceholderIv = secPlaceholderIv;
    this.secondContainer = secondContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent the inflater has no container to
   * build layout params from, so the root's own layout_ attributes are not applied.
   */
  @NonNull
  public static QtLayoutPurchaseSaleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view.
   */
  @NonNull
  public static QtLayoutPurchaseSaleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so the inflater uses parent only to build
    // layout params. The explicit addView on the next lines does the attaching.
    View root = inflater.inflate(LayoutRes.qt_layout_purchase_sale_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout with all fifteen ids among its descendants.
   * Ids are checked in the order written, so when several are missing only the first is reported.
   * For example, with both secCl and titleTv absent, the message names secCl.
   */
  @NonNull
  public static QtLayoutPurchaseSaleViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Every failed lookup breaks out of this block to the shared error path below. Only the path
    // that finds all fifteen views reaches the return inside it.
    missingId: {
      id = ViewIds.avaterLl;
      GroupPurchaseAvatarLayout avaterLl = ViewBindings.findChildViewById(rootView, id);
      if (avaterLl == null) {
        break missingId;
      }

      id = ViewIds.avaterSecondLl;
      GroupPurchaseAvatarLayout avaterSecondLl = ViewBindings.findChildViewById(rootView, id);
      if (avaterSecondLl == null) {
        break missingId;
      }

      id = ViewIds.firstCl;
      ConstraintLayout firstCl = ViewBindings.findChildViewById(rootView, id);
      if (firstCl == null) {
        break missingId;
      }

      id = ViewIds.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = ViewIds.itemPriceName;
      TextView itemPriceName = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceName == null) {
        break missingId;
      }

      id = ViewIds.itemPriceValue;
      TextView itemPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceValue == null) {
        break missingId;
      }

      id = ViewIds.itemSecondName;
      TextView itemSecondName = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondName == null) {
        break missingId;
      }

      id = ViewIds.itemSecondPriceName;
      TextView itemSecondPriceName = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondPriceName == null) {
        break missingId;
      }

      id = ViewIds.itemSecondPriceValue;
      TextView itemSecondPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemSecondPriceValue == null) {
        break missingId;
      }

      id = ViewIds.ivArrowRight;
      IconicsImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ViewIds.secCl;
      ConstraintLayout secCl = ViewBindings.findChildViewById(rootView, id);
      if (secCl == null) {
        break missingId;
      }

      id = ViewIds.secPlaceholderCl;
      ConstraintLayout secPlaceholderCl = ViewBindings.findChildViewById(rootView, id);
      if (secPlaceholderCl == null) {
        break missingId;
      }

      id = ViewIds.secPlaceholderIv;
      ImageView secPlaceholderIv = ViewBindings.findChildViewById(rootView, id);
      if (secPlaceholderIv == null) {
        break missingId;
      }

      id = ViewIds.secondContainer;
      FrameLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = ViewIds.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is some other view type, even when every
      // child id was found.
      return new QtLayoutPurchaseSaleViewBinding((ConstraintLayout) rootView, avaterLl,
          avaterSecondLl, firstCl, itemName, itemPriceName, itemPriceValue, itemSecondName,
          itemSecondPriceName, itemSecondPriceValue, ivArrowRight, secCl, secPlaceholderCl,
          secPlaceholderIv, secondContainer, titleTv);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
