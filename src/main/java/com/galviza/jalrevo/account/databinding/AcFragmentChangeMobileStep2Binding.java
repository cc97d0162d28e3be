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
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpPhoneEditText;

public final class AcFragmentChangeMobileStep2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpPhoneEditText editMobile;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final PpButton tvNext;

  private AcFragmentChangeMobileStep2Binding(@NonNull LinearLayout rootView,
      @NonNull PpPhoneEditText editMobile, @NonNull TextView tvMobile, @NonNull PpButton tvNext) {
    this.rootView = rootView;
    this.editMobile = editMobile;
    this.tvMobile = tvMobile;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentChangeMobileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_change_mobile_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentChangeMobileStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editMobile;
      PpPhoneEditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvNext;
      PpButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }
      return new AcFragmentChangeMobileStep2Binding((LinearLayout) rootView, editMobile, tvMobile,
          tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
