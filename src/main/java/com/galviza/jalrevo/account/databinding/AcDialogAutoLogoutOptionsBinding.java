package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.jalrevo.lib.ui.button.PpButton;

public final class AcDialogAutoLogoutOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AcLayoutAutoLogoutOptionsBinding layoutOptions;

  @NonNull
  public final PpButton tvConfirm;

  /** The sheet's close icon; null where the layout has none. */
  @Nullable
  public final View ivClose;

  private AcDialogAutoLogoutOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AcLayoutAutoLogoutOptionsBinding layoutOptions, @NonNull PpButton tvConfirm) {
    this.rootView = rootView;
    this.layoutOptions = layoutOptions;
    this.tvConfirm = tvConfirm;
    this.ivClose = rootView.findViewById(R.id.ivClose);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcDialogAutoLogoutOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutOptions;
      View layoutOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsView == null) {
        break missingId;
      }
      AcLayoutAutoLogoutOptionsBinding layoutOptions =
          AcLayoutAutoLogoutOptionsBinding.bind(layoutOptionsView);

      id = R.id.tvConfirm;
      PpButton tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      return new AcDialogAutoLogoutOptionsBinding((LinearLayout) rootView, layoutOptions,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
