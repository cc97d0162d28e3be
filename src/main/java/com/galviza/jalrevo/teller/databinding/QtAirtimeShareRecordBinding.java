package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.teller.R;

public final class QtAirtimeShareRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout srlHistory;

  @NonNull
  public final RecyclerView ryHistory;

  public QtAirtimeShareRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout srlHistory, @NonNull RecyclerView ryHistory) {
    this.rootView = rootView;
    this.srlHistory = srlHistory;
    this.ryHistory = ryHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtAirtimeShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtAirtimeShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qt_airtime_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtAirtimeShareRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srl_history;
      SwipeRefreshLayout srlHistory = ViewBindings.findChildViewById(rootView, id);
      if (srlHistory == null) {
        break missingId;
      }

      id = R.id.ry_history;
      RecyclerView ryHistory = ViewBindings.findChildViewById(rootView, id);
      if (ryHistory == null) {
        break missingId;
      }

      return new QtAirtimeShareRecordBinding((LinearLayout) rootView, srlHistory, ryHistory);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
