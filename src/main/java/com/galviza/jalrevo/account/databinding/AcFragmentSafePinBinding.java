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
import com.galviza.jalrevo.custom_view.PinEntryView;

public final class AcFragmentSafePinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PinEntryView pinView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final View viewLine1;

  private AcFragmentSafePinBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinEntryView pinView, @NonNull TextView tvError, @NonNull TextView tvTitle,
      @NonNull TextView tvVerify, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.pinView = pinView;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentSafePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_safe_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentSafePinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pinView;
      PinEntryView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }
      return new AcFragmentSafePinBinding((ConstraintLayout) rootView, pinView, tvError, tvTitle,
          tvVerify, viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
