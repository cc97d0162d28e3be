package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.custom_view.PinEntryView;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcActivitySetNewPinV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpButton btnNext;

  @NonNull
  public final PinEntryView pinView1;

  @NonNull
  public final PinEntryView pinView2;

  @NonNull
  public final TextView tvError1;

  @NonNull
  public final TextView tvError2;

  private AcActivitySetNewPinV2Binding(@NonNull LinearLayout rootView, @NonNull PpButton btnNext,
      @NonNull PinEntryView pinView1, @NonNull PinEntryView pinView2, @NonNull TextView tvError1,
      @NonNull TextView tvError2) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.pinView1 = pinView1;
    this.pinView2 = pinView2;
    this.tvError1 = tvError1;
    this.tvError2 = tvError2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivitySetNewPinV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivitySetNewPinV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_activity_set_new_pin_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivitySetNewPinV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnNext;
      PpButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pinView1;
      PinEntryView pinView1 = ViewBindings.findChildViewById(rootView, id);
      if (pinView1 == null) {
        break missingId;
      }

      id = R.id.pinView2;
      PinEntryView pinView2 = ViewBindings.findChildViewById(rootView, id);
      if (pinView2 == null) {
        break missingId;
      }

      id = R.id.tvError1;
      TextView tvError1 = ViewBindings.findChildViewById(rootView, id);
      if (tvError1 == null) {
        break missingId;
      }

      id = R.id.tvError2;
      TextView tvError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvError2 == null) {
        break missingId;
      }
      return new AcActivitySetNewPinV2Binding((LinearLayout) rootView, btnNext, pinView1, pinView2,
          tvError1, tvError2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
