package com.galviza.jalrevo.main.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.galviza.jalrevo.ui.view.HomeScrollView;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MainFragmentHomePalmZoneRealLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final HomeScrollView scrollView;

  @NonNull
  public final ViewStub guestStub;

  @NonNull
  public final LinearLayout viewContainer;

  @NonNull
  public final LinearLayout moduleContainer;

  @NonNull
  public final ImageView ivTopBg;

  public MainFragmentHomePalmZoneRealLayoutBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull PpTitleBar titleBar, @NonNull HomeScrollView scrollView, @NonNull ViewStub guestStub, @NonNull LinearLayout viewContainer, @NonNull LinearLayout moduleContainer, @NonNull ImageView ivTopBg) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.scrollView = scrollView;
    this.guestStub = guestStub;
    this.viewContainer = viewContainer;
    this.moduleContainer = moduleContainer;
    this.ivTopBg = ivTopBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomePalmZoneRealLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HomeScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.guestStub;
      ViewStub guestStub = ViewBindings.findChildViewById(rootView, id);
      if (guestStub == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      LinearLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.module_container;
      LinearLayout moduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (moduleContainer == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      return new MainFragmentHomePalmZoneRealLayoutBinding((FrameLayout) rootView, refreshLayout, swipeRefreshLayout, titleBar, scrollView, guestStub, viewContainer, moduleContainer, ivTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
