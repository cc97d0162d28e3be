/*
 * Holds a LinearLayout root, one TextView and one ProductContentListView. All three are passed to
 * the public constructor and kept in final fields that getRoot and callers read.
 */
package com.galviza.jalrevo.credit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.jalrevo.credit.view.ProductContentListView;

public final class CsLayoutHomeOtherLoansBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProductContentListView productListView;

  @NonNull
  public final TextView tvOtherLoan;

  @NonNull
  public final ProductContentListView viewOtherProductContentList;

  public CsLayoutHomeOtherLoansBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ProductContentListView productListView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.productListView = productListView;
    // tvOtherLoan and viewOtherProductContentList are second names for tvTitle and
    // productListView, not separate views. A change made through either name affects the same
    // object.
    this.tvOtherLoan = tvTitle;
    this.viewOtherProductContentList = productListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
