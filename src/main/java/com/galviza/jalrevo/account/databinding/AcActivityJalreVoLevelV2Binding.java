/*
 * Binds a level screen layout to typed fields. inflate builds ac_activity_jalre_vo_level_v2 and
 * hands its root to bind, which looks up nine required children by id and passes them, with the
 * root, to the constructor. getRoot then returns that root. bind throws when any child is missing
 * and names the first absent id, so the layout and this class must keep the same ids and view
 * types.
 */
package com.galviza.jalrevo.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.iconics.view.IconicsTextView;
import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.account.R;

public final class AcActivityJalreVoLevelV2Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final PpButton tvUpgrade;

  public final CardView layoutTier3Review;

  public final SingleAdView bottomAd;

  public final IconicsTextView tvT3Info;

  public final ViewStub firstViewStub;

  public final SingleAdView cornerAd;

  public final IconicsTextView tvT3PendingInfo;

  public final ViewStub secondViewStub;

  public final ViewStub thirdViewStub;

  /**
   * Parameters follow the alphabetical order of their names, not the field order. The three
   * ViewStubs, the two SingleAdViews and the two IconicsTextViews can each be swapped without a
   * compile error, so bind must pass them in exactly this order.
   */
  public AcActivityJalreVoLevelV2Binding(ConstraintLayout rootView,
      SingleAdView bottomAd, SingleAdView cornerAd, ViewStub firstViewStub,
      ViewStub secondViewStub, ViewStub thirdViewStub, CardView layoutTier3Review,
      IconicsTextView tvT3Info, IconicsTextView tvT3PendingInfo, PpButton tvUpgrade) {
    this.rootView = rootView;
    this.tvUpgrade = tvUpgrade;
    this.layoutTier3Review = layoutTier3Review;
    this.bottomAd = bottomAd;
    this.tvT3Info = tvT3Info;
    this.firstViewStub = firstViewStub;
    this.cornerAd = cornerAd;
    this.tvT3PendingInfo = tvT3PendingInfo;
    this.secondViewStub = secondViewStub;
    this.thirdViewStub = thirdViewStub;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcActivityJalreVoLevelV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is built detached and is
    // added nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcActivityJalreVoLevelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards when asked, so bind receives the
    // layout root itself. A true attachToParent needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.ac_activity_jalre_vo_level_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcActivityJalreVoLevelV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the exception message reports.
    int id;
    // Lookups run in order, and the first null breaks out of the block and skips the constructor.
    // If cornerAd is missing, bottomAd has already been found, id holds the cornerAd id, and the
    // remaining ids are never looked up.
    missingId: {
      id = R.id.bottomAd;
      SingleAdView bottomAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomAd == null) {
        break missingId;
      }

      id = R.id.cornerAd;
      SingleAdView cornerAd = ViewBindings.findChildViewById(rootView, id);
      if (cornerAd == null) {
        break missingId;
      }

      id = R.id.first_view_stub;
      ViewStub firstViewStub = ViewBindings.findChildViewById(rootView, id);
      if (firstViewStub == null) {
        break missingId;
      }

      id = R.id.second_view_stub;
      ViewStub secondViewStub = ViewBindings.findChildViewById(rootView, id);
      if (secondViewStub == null) {
        break missingId;
      }

      id = R.id.third_view_stub;
      ViewStub thirdViewStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdViewStub == null) {
        break missingId;
      }

      id = R.id.layoutTier3Review;
      CardView layoutTier3Review = ViewBindings.findChildViewById(rootView, id);
      if (layoutTier3Review == null) {
        break missingId;
      }

      id = R.id.tvT3Info;
      IconicsTextView tvT3Info = ViewBindings.findChildViewById(rootView, id);
      if (tvT3Info == null) {
        break missingId;
      }

      id = R.id.tvT3PendingInfo;
      IconicsTextView tvT3PendingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvT3PendingInfo == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      PpButton tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new AcActivityJalreVoLevelV2Binding((ConstraintLayout) rootView, bottomAd, cornerAd,
          firstViewStub, secondViewStub, thirdViewStub, layoutTier3Review, tvT3Info,
          tvT3PendingInfo, tvUpgrade);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
