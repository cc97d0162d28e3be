package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

public final class QtPickBillerNewDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QtLayoutSearchItemBinding qtSearchItem;

  @NonNull
  public final RecyclerView ryBillerList;

  @NonNull
  public final TextView tvTitle;

  public QtPickBillerNewDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull QtLayoutSearchItemBinding qtSearchItem, @NonNull RecyclerView ryBillerList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.qtSearchItem = qtSearchItem;
    this.ryBillerList = ryBillerList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtPickBillerNewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtPickBillerNewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_pick_biller_new_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtPickBillerNewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.qt_search_item;
      View qtSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (qtSearchItem == null) {
        break missingId;
      }
      QtLayoutSearchItemBinding binding_qtSearchItem = QtLayoutSearchItemBinding.bind(qtSearchItem);

      id = R.id.ry_biller_list;
      RecyclerView ryBillerList = ViewBindings.findChildViewById(rootView, id);
      if (ryBillerList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new QtPickBillerNewDialogBinding((LinearLayout) rootView,
          ivClose, binding_qtSearchItem, ryBillerList, tvTitle);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
