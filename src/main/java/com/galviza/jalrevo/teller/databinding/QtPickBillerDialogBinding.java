package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

public final class QtPickBillerDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QtLayoutSearchItemBinding qpSearchItem;

  @NonNull
  public final LinearLayout viewRoot;

  public QtPickBillerDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull QtLayoutSearchItemBinding qpSearchItem, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.qpSearchItem = qpSearchItem;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtPickBillerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtPickBillerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_pick_biller_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtPickBillerDialogBinding bind(@NonNull View rootView) {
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

      return new QtPickBillerDialogBinding((LinearLayout) rootView,
          ivClose, binding_qpSearchItem, (LinearLayout) rootView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
