/*
 * Binds the trade record detail screen. inflate builds the layout from R.layout and passes it to
 * bind, which looks up eleven required child views in order and throws a NullPointerException
 * naming the first missing id. The constructor takes sixteen views, including the root, but bind
 * passes four of them twice. As a result, the later fields point at the same objects as earlier
 * ones.
 */
package com.galviza.jalrevo.send_money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.ui.widget.FixedSavingsLayout;
import com.galviza.jalrevo.send_money.R;
import com.galviza.jalrevo.send_money.ui.view.TransferDetailBottomModel;
import android.widget.TextView;

public final class SmTradeRecordDetailActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FixedSavingsLayout savingsLayout;

  /**
   * Found under R.id.ll_container_middle, so it is the same view object as llContainerMiddle.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found under R.id.ll_fee_detail, so it is the same view object as llFeeDetail.
   */
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Found under R.id.model_transfer_detail_bottom and also stored as modelTransferDetailBottom.
   */
  @NonNull
  public final TransferDetailBottomModel bottomModel;

  /**
   * The view with id record_cancel_btn. recordCancelBtn holds the same object, typed as TextView,
   * which Button extends.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final PpTitleBar titleBar;

  /**
   * Once a ViewStub is inflated it is removed from its parent and replaced by the inflated view.
   * After that, this field and the other stub fields no longer point at a view in the tree.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  @NonNull
  public final ViewStub fourthStub;

  @NonNull
  public final LinearLayout llContainerMiddle;

  @NonNull
  public final LinearLayout llFeeDetail;

  @NonNull
  public final TransferDetailBottomModel modelTransferDetailBottom;

  @NonNull
  public final TextView recordCancelBtn;

  public SmTradeRecordDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull FixedSavingsLayout savingsLayout,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull TransferDetailBottomModel bottomModel, @NonNull Button actionButton,
      @NonNull PpTitleBar titleBar, @NonNull ViewStub firstStub, @NonNull ViewStub secondStub,
      @NonNull ViewStub thirdStub, @NonNull ViewStub fourthStub,
      @NonNull LinearLayout llContainerMiddle, @NonNull LinearLayout llFeeDetail,
      @NonNull TransferDetailBottomModel modelTransferDetailBottom,
      @NonNull TextView recordCancelBtn) {
    this.rootView = rootView;
    this.icon = icon;
    this.savingsLayout = savingsLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.bottomModel = bottomModel;
    this.actionButton = actionButton;
    this.titleBar = titleBar;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.fourthStub = fourthStub;
    this.llContainerMiddle = llContainerMiddle;
    this.llFeeDetail = llFeeDetail;
    this.modelTransferDetailBottom = modelTransferDetailBottom;
    this.recordCancelBtn = recordCancelBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static SmTradeRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmTradeRecordDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that root is the inflated layout itself rather
    // than the parent. parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.sm_trade_record_detail_activity, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order, and the first missing one ends the search.
   * rootView must be a LinearLayout for the cast at the return.
   */
  @NonNull
  public static SmTradeRecordDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.savings_layout;
      FixedSavingsLayout savingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingsLayout == null) {
        break missingId;
      }

      id = R.id.ll_container_middle;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_fee_detail;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.model_transfer_detail_bottom;
      TransferDetailBottomModel bottomModel = ViewBindings.findChildViewById(rootView, id);
      if (bottomModel == null) {
        break missingId;
      }

      id = R.id.record_cancel_btn;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      PpTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.first_stub;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.second_stub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      id = R.id.third_stub;
      ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      id = R.id.fourth_stub;
      ViewStub fourthStub = ViewBindings.findChildViewById(rootView, id);
      if (fourthStub == null) {
        break missingId;
      }

      // contentLayout, footerLayout, bottomModel and actionButton also fill llContainerMiddle,
      // llFeeDetail, modelTransferDetailBottom and recordCancelBtn, so each pair is one view.
      return new SmTradeRecordDetailActivityBinding((LinearLayout) rootView, icon, savingsLayout, contentLayout, footerLayout, bottomModel, actionButton, titleBar, firstStub, secondStub, thirdStub, fourthStub, contentLayout, footerLayout, bottomModel, actionButton);
    }
    // id holds the id of the lookup that returned null, which turns into its full resource name
    // for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
