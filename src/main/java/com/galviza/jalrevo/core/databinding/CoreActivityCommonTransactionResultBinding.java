package com.galviza.jalrevo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.core.R;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class CoreActivityCommonTransactionResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TransactionResultHeaderModel modelResultHeaderView;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvCompleteBtn;

  private CoreActivityCommonTransactionResultBinding(@NonNull LinearLayout rootView,
      @NonNull TransactionResultHeaderModel modelResultHeaderView, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvCompleteBtn) {
    this.rootView = rootView;
    this.modelResultHeaderView = modelResultHeaderView;
    this.titleBar = titleBar;
    this.tvCompleteBtn = tvCompleteBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityCommonTransactionResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityCommonTransactionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.core_activity_common_transaction_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityCommonTransactionResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modelResultHeaderView;
      TransactionResultHeaderModel modelResultHeaderView = ViewBindings.findChildViewById(rootView,
          id);
      if (modelResultHeaderView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCompleteBtn;
      TextView tvCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteBtn == null) {
        break missingId;
      }
      return new CoreActivityCommonTransactionResultBinding((LinearLayout) rootView,
          modelResultHeaderView, titleBar, tvCompleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
