package com.galviza.jalrevo.send_money.databinding;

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

import com.galviza.jalrevo.send_money.R;

public final class SmKkViewFrozenCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnKkQrEnable;

  @NonNull
  public final ImageView ivKkQrFrozenIllustration;

  public SmKkViewFrozenCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnKkQrEnable, @NonNull ImageView ivKkQrFrozenIllustration) {
    this.rootView = rootView;
    this.btnKkQrEnable = btnKkQrEnable;
    this.ivKkQrFrozenIllustration = ivKkQrFrozenIllustration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmKkViewFrozenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmKkViewFrozenCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_kk_view_frozen_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmKkViewFrozenCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnKkQrEnable;
      TextView btnKkQrEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnKkQrEnable == null) {
        break missingId;
      }

      id = R.id.ivKkQrFrozenIllustration;
      ImageView ivKkQrFrozenIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivKkQrFrozenIllustration == null) {
        break missingId;
      }

      return new SmKkViewFrozenCardBinding((LinearLayout) rootView, btnKkQrEnable,
          ivKkQrFrozenIllustration);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
