package com.galviza.jalrevo.credit.databinding;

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

import com.galviza.jalrevo.credit.R;
import com.galviza.jalrevo.credit.ui.view.NotifyInfoView;

public final class CsLayoutHomeMobileInstallmentDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivShopCopyWriting;

  @NonNull
  public final NotifyInfoView viewNotifyInfo;

  public CsLayoutHomeMobileInstallmentDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnContact, @NonNull ImageView ivShop, @NonNull ImageView ivShopCopyWriting,
      @NonNull NotifyInfoView viewNotifyInfo) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.ivShop = ivShop;
    this.ivShopCopyWriting = ivShopCopyWriting;
    this.viewNotifyInfo = viewNotifyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CsLayoutHomeMobileInstallmentDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CsLayoutHomeMobileInstallmentDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cs_layout_home_mobile_installment_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CsLayoutHomeMobileInstallmentDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContact;
      TextView btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ivShopCopyWriting;
      ImageView ivShopCopyWriting = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCopyWriting == null) {
        break missingId;
      }

      id = R.id.viewNotifyInfo;
      NotifyInfoView viewNotifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewNotifyInfo == null) {
        break missingId;
      }

      return new CsLayoutHomeMobileInstallmentDefaultBinding((LinearLayout) rootView,
          btnContact, ivShop, ivShopCopyWriting, viewNotifyInfo);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
