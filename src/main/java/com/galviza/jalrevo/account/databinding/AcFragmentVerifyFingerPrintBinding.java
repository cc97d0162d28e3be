package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;

public final class AcFragmentVerifyFingerPrintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView enableTouchId;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final View viewMask;

  private AcFragmentVerifyFingerPrintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enableTouchId, @NonNull TextView tvMsg, @NonNull TextView tvVerify,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.enableTouchId = enableTouchId;
    this.tvMsg = tvMsg;
    this.tvVerify = tvVerify;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentVerifyFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_verify_finger_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentVerifyFingerPrintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enableTouchId;
      TextView enableTouchId = ViewBindings.findChildViewById(rootView, id);
      if (enableTouchId == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }
      return new AcFragmentVerifyFingerPrintBinding((ConstraintLayout) rootView, enableTouchId,
          tvMsg, tvVerify, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
