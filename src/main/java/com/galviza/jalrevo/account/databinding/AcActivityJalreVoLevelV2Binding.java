package com.galviza.jalrevo.account.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.adsdk.widgets.SingleAdView;

/**
 * The three ViewStub fields point at the stubs themselves. After ViewStub.inflate() a stub leaves
 * the view hierarchy, so its reference no longer stands for the shown content.
 */
public final class AcActivityJalreVoLevelV2Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PpButton actionButton;

  public final CardView cardView;

  public final SingleAdView firstAdView;

  public final IconicsTextView firstIconText;

  public final ViewStub firstViewStub;

  public final SingleAdView secondAdView;

  public final IconicsTextView secondIconText;

  public final ViewStub secondViewStub;

  public final ViewStub thirdViewStub;

  /**
   * Both ad views are passed before the stubs. Same-typed arguments can be swapped without a
   * compile error.
   */
  public AcActivityJalreVoLevelV2Binding(ConstraintLayout rootView,
      SingleAdView firstAdView, SingleAdView secondAdView, ViewStub firstViewStub,
      ViewStub secondViewStub, ViewStub thirdViewStub, CardView cardView,
      IconicsTextView firstIconText, IconicsTextView secondIconText, PpButton actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.firstAdView = firstAdView;
    this.firstIconText = firstIconText;
    this.firstViewStub = firstViewStub;
    this.secondAdView = secondAdView;
    this.secondIconText = secondIconText;
    this.secondViewStub = secondViewStub;
    this.thirdViewStub = thirdViewStub;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
