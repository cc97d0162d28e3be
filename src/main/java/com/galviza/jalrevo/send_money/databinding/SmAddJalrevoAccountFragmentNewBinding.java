package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;

public final class SmAddJalrevoAccountFragmentNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmLayoutSeachRecipientAccountToJalrevoBinding layoutSearchToJalreVo;

  @NonNull
  public final TextView save;

  @NonNull
  public final LinearLayout labelContainer;

  @Nullable
  public final TextView tagDescTv;

  public SmAddJalrevoAccountFragmentNewBinding(@NonNull LinearLayout rootView,
      @NonNull SmLayoutSeachRecipientAccountToJalrevoBinding layoutSearchToJalreVo,
      @NonNull TextView save, @NonNull LinearLayout labelContainer, @Nullable TextView tagDescTv) {
    this.rootView = rootView;
    this.layoutSearchToJalreVo = layoutSearchToJalreVo;
    this.save = save;
    this.labelContainer = labelContainer;
    this.tagDescTv = tagDescTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmAddJalrevoAccountFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmAddJalrevoAccountFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_add_jalrevo_account_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmAddJalrevoAccountFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutSearchToJalreVo;
      View layoutSearchToJalreVo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchToJalreVo == null) {
        break missingId;
      }
      SmLayoutSeachRecipientAccountToJalrevoBinding binding_layoutSearchToJalreVo = SmLayoutSeachRecipientAccountToJalrevoBinding.bind(layoutSearchToJalreVo);

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.labelContainer;
      LinearLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      TextView tagDescTv = ViewBindings.findChildViewById(rootView, R.id.tag_desc_tv);

      return new SmAddJalrevoAccountFragmentNewBinding((LinearLayout) rootView,
          binding_layoutSearchToJalreVo, save, labelContainer, tagDescTv);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
