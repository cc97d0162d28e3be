package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A plain holder with no ID lookup. The constructor stores the views as given, unchecked, and the
 * root may be any View.
 */
public final class QtViewLayoutBillerTipsInfoBinding implements ViewBinding {
  public final View rootView;

  public final ImageView iconIv;

  public final TextView textTv;

  public QtViewLayoutBillerTipsInfoBinding(View rootView, ImageView iconIv,
      TextView textTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.textTv = textTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
