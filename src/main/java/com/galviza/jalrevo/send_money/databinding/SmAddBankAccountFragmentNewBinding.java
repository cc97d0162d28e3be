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
import com.google.android.flexbox.FlexboxLayout;

public final class SmAddBankAccountFragmentNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout flLabels;

  @NonNull
  public final SmLayoutSeachRecipientAccountToBankBinding layoutSearchToBank;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvTagDesc;

  public SmAddBankAccountFragmentNewBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flLabels,
      @NonNull SmLayoutSeachRecipientAccountToBankBinding layoutSearchToBank,
      @NonNull TextView save, @NonNull TextView tvTagDesc) {
    this.rootView = rootView;
    this.flLabels = flLabels;
    this.layoutSearchToBank = layoutSearchToBank;
    this.save = save;
    this.tvTagDesc = tvTagDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmAddBankAccountFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmAddBankAccountFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_add_bank_account_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmAddBankAccountFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_labels;
      FlexboxLayout flLabels = ViewBindings.findChildViewById(rootView, id);
      if (flLabels == null) {
        break missingId;
      }

      id = R.id.layoutSearchToBank;
      View layoutSearchToBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchToBank == null) {
        break missingId;
      }
      SmLayoutSeachRecipientAccountToBankBinding binding_layoutSearchToBank = SmLayoutSeachRecipientAccountToBankBinding.bind(layoutSearchToBank);

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_tag_desc;
      TextView tvTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDesc == null) {
        break missingId;
      }

      return new SmAddBankAccountFragmentNewBinding((LinearLayout) rootView,
          flLabels, binding_layoutSearchToBank, save, tvTagDesc);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
