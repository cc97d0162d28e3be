package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

public final class QtPickPaymentItemDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QtLayoutSearchItemBinding qpSearchItem;

  @NonNull
  public final QtLayoutSearchItemEmptyBinding qtLayoutSearchItemEmpty;

  @NonNull
  public final LinearLayout tabView;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewRoot;

  public QtPickPaymentItemDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull QtLayoutSearchItemBinding qpSearchItem,
      @NonNull QtLayoutSearchItemEmptyBinding qtLayoutSearchItemEmpty,
      @NonNull LinearLayout tabView, @NonNull TextView tvFav, @NonNull TextView tvNormal,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.qpSearchItem = qpSearchItem;
    this.qtLayoutSearchItemEmpty = qtLayoutSearchItemEmpty;
    this.tabView = tabView;
    this.tvFav = tvFav;
    this.tvNormal = tvNormal;
    this.tvTitle = tvTitle;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtPickPaymentItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtPickPaymentItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_pick_payment_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtPickPaymentItemDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.qpSearchItem;
      View qpSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (qpSearchItem == null) {
        break missingId;
      }
      QtLayoutSearchItemBinding binding_qpSearchItem = QtLayoutSearchItemBinding.bind(qpSearchItem);

      id = R.id.qt_layout_search_item_empty;
      View qtLayoutSearchItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (qtLayoutSearchItemEmpty == null) {
        break missingId;
      }
      QtLayoutSearchItemEmptyBinding binding_qtLayoutSearchItemEmpty = QtLayoutSearchItemEmptyBinding.bind(qtLayoutSearchItemEmpty);

      id = R.id.tabView;
      LinearLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.tvFav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvNormal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QtPickPaymentItemDialogBinding((LinearLayout) rootView,
          ivClose, binding_qpSearchItem, binding_qtLayoutSearchItemEmpty, tabView, tvFav, tvNormal,
          tvTitle, (LinearLayout) rootView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
