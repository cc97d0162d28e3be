package com.galviza.jalrevo.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;
import com.jalrevo.lib.ui.button.PpButton;
import com.mikepenz.iconics.view.IconicsImageView;

public final class CoreDialogCashierPayMethodRetryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PpButton cpmrBtnConfirm;

  @NonNull
  public final IconicsImageView cpmrCloseIv;

  @NonNull
  public final RecyclerView cpmrRcv;

  @NonNull
  public final TextView cpmrTitleTv;

  private CoreDialogCashierPayMethodRetryBinding(@NonNull LinearLayout rootView,
      @NonNull PpButton cpmrBtnConfirm, @NonNull IconicsImageView cpmrCloseIv,
      @NonNull RecyclerView cpmrRcv, @NonNull TextView cpmrTitleTv) {
    this.rootView = rootView;
    this.cpmrBtnConfirm = cpmrBtnConfirm;
    this.cpmrCloseIv = cpmrCloseIv;
    this.cpmrRcv = cpmrRcv;
    this.cpmrTitleTv = cpmrTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreDialogCashierPayMethodRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cpmr_btn_confirm;
      PpButton cpmrBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cpmrBtnConfirm == null) {
        break missingId;
      }

      id = R.id.cpmr_close_iv;
      IconicsImageView cpmrCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (cpmrCloseIv == null) {
        break missingId;
      }

      id = R.id.cpmrRcv;
      RecyclerView cpmrRcv = ViewBindings.findChildViewById(rootView, id);
      if (cpmrRcv == null) {
        break missingId;
      }

      id = R.id.cpmr_title_tv;
      TextView cpmrTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cpmrTitleTv == null) {
        break missingId;
      }
      return new CoreDialogCashierPayMethodRetryBinding((LinearLayout) rootView, cpmrBtnConfirm,
          cpmrCloseIv, cpmrRcv, cpmrTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
