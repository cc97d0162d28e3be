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
import com.jalrevo.lib.ui.button.PpButton;
import com.jalrevo.lib.ui.form.PpFormVertical;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class AcFragmentVerifyAccountIdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PpFormVertical inputIdNo;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvForgotBvn;

  @NonNull
  public final PpButton tvNext;

  @NonNull
  public final TextView tvTitle;

  private AcFragmentVerifyAccountIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull PpFormVertical inputIdNo, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvForgotBvn, @NonNull PpButton tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.inputIdNo = inputIdNo;
    this.titleBar = titleBar;
    this.tvForgotBvn = tvForgotBvn;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFragmentVerifyAccountIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_fragment_verify_account_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFragmentVerifyAccountIdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputIdNo;
      PpFormVertical inputIdNo = ViewBindings.findChildViewById(rootView, id);
      if (inputIdNo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvForgotBvn;
      TextView tvForgotBvn = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotBvn == null) {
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
      return new AcFragmentVerifyAccountIdBinding((ConstraintLayout) rootView, inputIdNo, titleBar,
          tvForgotBvn, tvNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
