package com.galviza.jalrevo.teller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.teller.R;

public final class QtViewLayoutTvRenewItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public QtViewLayoutTvRenewItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QtViewLayoutTvRenewItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.qt_view_layout_tv_renew_item, parent);
    return bind(parent);
  }

  @NonNull
  public static QtViewLayoutTvRenewItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new QtViewLayoutTvRenewItemBinding(rootView);
  }
}
