package com.galviza.jalrevo.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.jalrevo.main.R;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;

public final class MainActivityLifeBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View focusView;

  @NonNull
  public final View maBillerSearchItem;

  @NonNull
  public final RecyclerView rvBillLikeMenu;

  @NonNull
  public final RecyclerView rvBillList;

  @NonNull
  public final PpTitleBar titleBar;

  @NonNull
  public final TextView tvEditFavourites;

  @NonNull
  public final TextView tvNotice;

  private MainActivityLifeBillsBinding(@NonNull LinearLayout rootView, @NonNull View focusView,
      @NonNull View maBillerSearchItem, @NonNull RecyclerView rvBillLikeMenu,
      @NonNull RecyclerView rvBillList, @NonNull PpTitleBar titleBar,
      @NonNull TextView tvEditFavourites, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.focusView = focusView;
    this.maBillerSearchItem = maBillerSearchItem;
    this.rvBillLikeMenu = rvBillLikeMenu;
    this.rvBillList = rvBillList;
    this.titleBar = titleBar;
    this.tvEditFavourites = tvEditFavourites;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityLifeBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLifeBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity_life_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLifeBillsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.focus_view;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.ma_biller_search_item;
      View maBillerSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (maBillerSearchItem == null) {
        break missingId;
      }

      id = R.id.rv_bill_like_menu;
      RecyclerView rvBillLikeMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvBillLikeMenu == null) {
        break missingId;
      }

      id = R.id.rvBillList;
      RecyclerView rvBillList = ViewBindings.findChildViewById(rootView, id);
      if (rvBillList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_edit_favourites;
      TextView tvEditFavourites = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFavourites == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new MainActivityLifeBillsBinding((LinearLayout) rootView, focusView, maBillerSearchItem,
          rvBillLikeMenu, rvBillList, titleBar, tvEditFavourites, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
