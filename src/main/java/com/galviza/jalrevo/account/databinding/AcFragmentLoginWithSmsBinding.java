package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.account.R;
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV5View;

public final class AcFragmentLoginWithSmsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AcLayoutLoginHeaderBinding titleBar;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final OneTimeCodeV5View viewOTC;

  private AcFragmentLoginWithSmsBinding(@NonNull LinearLayout rootView,
      @NonNull AcLayoutLoginHeaderBinding titleBar, @NonNull TextView tvChangeMobile,
      @NonNull TextView tvMessage, @NonNull OneTimeCodeV5View viewOTC) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvChangeMobile = tvChangeMobile;
    this.tvMessage = tvMessage;
    this.viewOTC = viewOTC;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentLoginWithSmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleBar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      AcLayoutLoginHeaderBinding titleBar = AcLayoutLoginHeaderBinding.bind(titleBarView);

      id = R.id.tvChangeMobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.viewOTC;
      OneTimeCodeV5View viewOTC = ViewBindings.findChildViewById(rootView, id);
      if (viewOTC == null) {
        break missingId;
      }
      return new AcFragmentLoginWithSmsBinding((LinearLayout) rootView, titleBar, tvChangeMobile,
          tvMessage, viewOTC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
