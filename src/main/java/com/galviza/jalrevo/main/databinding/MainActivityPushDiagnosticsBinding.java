package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;

public final class MainActivityPushDiagnosticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvToken2;

  @NonNull
  public final TextView tvFcmToken;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final Button diagnosticsBtn;

  @NonNull
  public final Button uploadBtn;

  public MainActivityPushDiagnosticsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToken, @NonNull TextView tvToken2, @NonNull TextView tvFcmToken, @NonNull TextView tvResult, @NonNull Button diagnosticsBtn, @NonNull Button uploadBtn) {
    this.rootView = rootView;
    this.tvToken = tvToken;
    this.tvToken2 = tvToken2;
    this.tvFcmToken = tvFcmToken;
    this.tvResult = tvResult;
    this.diagnosticsBtn = diagnosticsBtn;
    this.uploadBtn = uploadBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPushDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPushDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_push_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPushDiagnosticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      id = R.id.tvToken2;
      TextView tvToken2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToken2 == null) {
        break missingId;
      }

      id = R.id.tvFcmToken;
      TextView tvFcmToken = ViewBindings.findChildViewById(rootView, id);
      if (tvFcmToken == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.diagnosticsBtn;
      Button diagnosticsBtn = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticsBtn == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      Button uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      return new MainActivityPushDiagnosticsBinding((LinearLayout) rootView, tvToken, tvToken2, tvFcmToken, tvResult, diagnosticsBtn, uploadBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
