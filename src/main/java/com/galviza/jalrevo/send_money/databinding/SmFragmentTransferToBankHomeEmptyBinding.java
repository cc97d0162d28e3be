package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.send_money.R;
import com.jalrevo.lib.ui.button.PpButton;

public final class SmFragmentTransferToBankHomeEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final PpButton tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SmFragmentTransferToBankHomeEmptyCardBinding view1;

  @NonNull
  public final SmFragmentTransferToBankHomeEmptyCardBinding view2;

  @NonNull
  public final SmFragmentTransferToBankHomeEmptyCardBinding view3;

  @NonNull
  public final SmFragmentTransferToBankHomeEmptyCardBinding view4;

  public SmFragmentTransferToBankHomeEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage, @NonNull PpButton tvNext, @NonNull TextView tvTitle,
      @NonNull SmFragmentTransferToBankHomeEmptyCardBinding view1,
      @NonNull SmFragmentTransferToBankHomeEmptyCardBinding view2,
      @NonNull SmFragmentTransferToBankHomeEmptyCardBinding view3,
      @NonNull SmFragmentTransferToBankHomeEmptyCardBinding view4) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmFragmentTransferToBankHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmFragmentTransferToBankHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sm_fragment_transfer_to_bank_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmFragmentTransferToBankHomeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNext;
      PpButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      SmFragmentTransferToBankHomeEmptyCardBinding binding_view1 = SmFragmentTransferToBankHomeEmptyCardBinding.bind(view1);

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }
      SmFragmentTransferToBankHomeEmptyCardBinding binding_view2 = SmFragmentTransferToBankHomeEmptyCardBinding.bind(view2);

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }
      SmFragmentTransferToBankHomeEmptyCardBinding binding_view3 = SmFragmentTransferToBankHomeEmptyCardBinding.bind(view3);

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }
      SmFragmentTransferToBankHomeEmptyCardBinding binding_view4 = SmFragmentTransferToBankHomeEmptyCardBinding.bind(view4);

      return new SmFragmentTransferToBankHomeEmptyBinding((ConstraintLayout) rootView,
          tvMessage, tvNext, tvTitle, binding_view1, binding_view2, binding_view3, binding_view4);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
