package com.galviza.jalrevo.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;
import com.mikepenz.iconics.view.IconicsImageView;

public final class CoreDialogCashierSelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IconicsImageView cdspmCloseIv;

  @NonNull
  public final RecyclerView cdspmRcv;

  @NonNull
  public final TextView cdspmTitleTv;

  private CoreDialogCashierSelectPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull IconicsImageView cdspmCloseIv, @NonNull RecyclerView cdspmRcv,
      @NonNull TextView cdspmTitleTv) {
    this.rootView = rootView;
    this.cdspmCloseIv = cdspmCloseIv;
    this.cdspmRcv = cdspmRcv;
    this.cdspmTitleTv = cdspmTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogCashierSelectPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cdspm_close_iv;
      IconicsImageView cdspmCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (cdspmCloseIv == null) {
        break missingId;
      }

      id = R.id.cdspm_rcv;
      RecyclerView cdspmRcv = ViewBindings.findChildViewById(rootView, id);
      if (cdspmRcv == null) {
        break missingId;
      }

      id = R.id.cdspm_title_tv;
      TextView cdspmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cdspmTitleTv == null) {
        break missingId;
      }
      return new CoreDialogCashierSelectPaymentMethodBinding((LinearLayout) rootView, cdspmCloseIv,
          cdspmRcv, cdspmTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
