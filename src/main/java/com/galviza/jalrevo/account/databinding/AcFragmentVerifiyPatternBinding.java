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
import com.galviza.jalrevo.custom_view.PatternLockView;

public final class AcFragmentVerifiyPatternBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PatternLockView lockView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvVerify;

  private AcFragmentVerifiyPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull PatternLockView lockView, @NonNull TextView tvMsg, @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.lockView = lockView;
    this.tvMsg = tvMsg;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentVerifiyPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_verifiy_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentVerifiyPatternBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lockView;
      PatternLockView lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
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
      return new AcFragmentVerifiyPatternBinding((ConstraintLayout) rootView, lockView, tvMsg,
          tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
