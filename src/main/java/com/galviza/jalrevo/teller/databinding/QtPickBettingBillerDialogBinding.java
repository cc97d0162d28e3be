package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.betting.ui.view.SideBarView;
import com.galviza.jalrevo.teller.R;

public final class QtPickBettingBillerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView billerList;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QtLayoutSearchItemBinding qpSearchItem;

  @NonNull
  public final QtLayoutSearchItemEmptyBinding qpSearchItemEmpty;

  @NonNull
  public final SideBarView sideBar;

  public QtPickBettingBillerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView billerList, @NonNull ImageView ivClose,
      @NonNull QtLayoutSearchItemBinding qpSearchItem,
      @NonNull QtLayoutSearchItemEmptyBinding qpSearchItemEmpty, @NonNull SideBarView sideBar) {
    this.rootView = rootView;
    this.billerList = billerList;
    this.ivClose = ivClose;
    this.qpSearchItem = qpSearchItem;
    this.qpSearchItemEmpty = qpSearchItemEmpty;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtPickBettingBillerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtPickBettingBillerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_pick_betting_biller_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtPickBettingBillerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.billerList;
      RecyclerView billerList = ViewBindings.findChildViewById(rootView, id);
      if (billerList == null) {
        break missingId;
      }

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

      id = R.id.qpSearchItemEmpty;
      View qpSearchItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (qpSearchItemEmpty == null) {
        break missingId;
      }
      QtLayoutSearchItemEmptyBinding binding_qpSearchItemEmpty = QtLayoutSearchItemEmptyBinding.bind(qpSearchItemEmpty);

      id = R.id.sideBar;
      SideBarView sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      return new QtPickBettingBillerDialogBinding((LinearLayout) rootView,
          billerList, ivClose, binding_qpSearchItem, binding_qpSearchItemEmpty, sideBar);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
